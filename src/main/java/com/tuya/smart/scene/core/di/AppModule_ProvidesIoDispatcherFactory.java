/*
 * Hands Dagger a CoroutineDispatcher from the AppModule it holds; since the module method returns
 * Dispatchers.IO, every call yields that same dispatcher object.
 */
package com.tuya.smart.scene.core.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Unscoped: every get() asks the module again for the dispatcher.
 */
public final class AppModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final AppModule module;

  public AppModule_ProvidesIoDispatcherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static AppModule_ProvidesIoDispatcherFactory create(AppModule module) {
    return new AppModule_ProvidesIoDispatcherFactory(module);
  }

  /**
   * The static form gives the dispatcher from a module without building a factory; a null result
   * would throw.
   */
  public static CoroutineDispatcher providesIoDispatcher(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
