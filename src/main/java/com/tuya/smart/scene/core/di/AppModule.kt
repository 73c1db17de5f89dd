package com.tuya.smart.scene.core.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * App-wide coroutine bindings of the scene bundle: the scope that outlives screens, and the
 * dispatcher every use case runs on.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * One scope for the whole process; a failing child does not cancel the others.
     */
    @Singleton
    @Provides
    fun providesApplicationScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
}
