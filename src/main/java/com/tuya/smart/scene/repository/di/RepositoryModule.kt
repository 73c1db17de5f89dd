/*
 * Supplies the scene feature's preference storage, scene service, database and repositories to a
 * Dagger graph, each scoped as a singleton. Three base providers build the shared pieces:
 * preference storage, the scene service obtained through the plugin manager, and the scene
 * database. Dagger resolves each repository provider's parameters by type from those base
 * bindings. As a result, every repository within one component shares the same service instance,
 * and those that take a database share the same database. The edit-scene repository takes no
 * dependencies, and declaration order in this module does not matter.
 */
package com.tuya.smart.scene.repository.di

import android.content.Context

import com.tuya.sdk.core.PluginManager
import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.scene.api.ITuyaNewScenePlugin
import com.tuya.smart.scene.repository.api.ActionRepository
import com.tuya.smart.scene.repository.api.ConditionRepository
import com.tuya.smart.scene.repository.api.DeviceRepository
import com.tuya.smart.scene.repository.api.EditSceneRepository
import com.tuya.smart.scene.repository.api.ExtRepository
import com.tuya.smart.scene.repository.api.LogRepository
import com.tuya.smart.scene.repository.api.PreferenceStorage
import com.tuya.smart.scene.repository.api.RecommendRepository
import com.tuya.smart.scene.repository.api.SceneRepository
import com.tuya.smart.scene.repository.db.SceneDataBase
import com.tuya.smart.scene.repository.prefs.SharedPreferenceStorage
import com.tuya.smart.scene.repository.repository.DefaultActionRepository
import com.tuya.smart.scene.repository.repository.DefaultConditionRepository
import com.tuya.smart.scene.repository.repository.DefaultDeviceRepository
import com.tuya.smart.scene.repository.repository.DefaultEditSceneRepository
import com.tuya.smart.scene.repository.repository.DefaultExtRepository
import com.tuya.smart.scene.repository.repository.DefaultLogRepository
import com.tuya.smart.scene.repository.repository.DefaultRecommendRepository
import com.tuya.smart.scene.repository.repository.DefaultSceneRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun providerPreferenceStorage() : PreferenceStorage{
        // The provider builds the instance directly, and this binding is the one Dagger uses
        // whenever a PreferenceStorage is requested.
        return SharedPreferenceStorage()
    }

    @Provides
    @Singleton
    fun provideSceneService() : ISceneService{
       // The scene service is fetched from the new-scene plugin. Because of the singleton scope,
       // this lookup runs once per component, and the result is reused by every repository below.
       return PluginManager.service(ITuyaNewScenePlugin::class.java).sceneServiceInstance()
    }

    @Provides
    @Singleton
    fun provideSceneDb(@ApplicationContext context: Context) : SceneDataBase{
        // The application context is used so the database is never tied to a shorter-lived
        // context.
        return SceneDataBase.buildDatabase(context)
    }

    @Provides
    @Singleton
    fun provideEditSceneRepository() : EditSceneRepository {
        return DefaultEditSceneRepository()
    }

    @Provides
    @Singleton
    fun provideSceneRepository(
        sceneService: ISceneService, sceneDb: SceneDataBase,@ApplicationContext  context: Context
    ): SceneRepository {
        // The scene repository is the only repository that also receives a Context, in addition to
        // the shared service and database.
        return DefaultSceneRepository(sceneService, sceneDb,context)
    }

    @Provides
    @Singleton
    fun provideDeviceRepository(
        sceneService: ISceneService
    ): DeviceRepository {
        return DefaultDeviceRepository(sceneService)
    }

    @Provides
    @Singleton
    fun provideActionRepository(
        sceneService: ISceneService
    ): ActionRepository {
        return DefaultActionRepository(sceneService)
    }

    @Provides
    @Singleton
    fun provideConditionRepository(
        sceneService: ISceneService, sceneDb: SceneDataBase
    ): ConditionRepository {
        // Conditions use the same database instance as scenes and logs.
        return DefaultConditionRepository(sceneService, sceneDb)
    }

    @Provides
    @Singleton
    fun provideExtRepository(
        sceneService: ISceneService
    ): ExtRepository {
        return DefaultExtRepository(sceneService)
    }

    @Provides
    @Singleton
    fun provideLogRepository(
        sceneService: ISceneService, sceneDb: SceneDataBase
    ): LogRepository {
        // Logs are read through the service and also use the shared database.
        return DefaultLogRepository(sceneService, sceneDb)
    }

    @Provides
    @Singleton
    fun provideRecommendRepository(
        sceneService: ISceneService
    ): RecommendRepository {
        // Recommendations need only the scene service.
        return DefaultRecommendRepository(sceneService)
    }
}
