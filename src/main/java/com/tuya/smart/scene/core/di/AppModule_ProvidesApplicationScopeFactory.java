/*
 * Hands Dagger the application CoroutineScope by calling the held module's
 * providesApplicationScope on each get(); create() and the constructor give the same kind of
 * factory.
 */
package com.tuya.smart.scene.core.di;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the application scope through the module; the component keeps the single instance.
 */
public final class AppModule_ProvidesApplicationScopeFactory implements Factory<CoroutineScope> {
  private final AppModule module;

  public AppModule_ProvidesApplicationScopeFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public CoroutineScope get() {
    return providesApplicationScope(module);
  }

  public static AppModule_ProvidesApplicationScopeFactory create(AppModule module) {
    return new AppModule_ProvidesApplicationScopeFactory(module);
  }

  /**
   * A null from the module fails here with an exception instead of reaching a consumer.
   */
  public static CoroutineScope providesApplicationScope(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesApplicationScope());
  }
}
