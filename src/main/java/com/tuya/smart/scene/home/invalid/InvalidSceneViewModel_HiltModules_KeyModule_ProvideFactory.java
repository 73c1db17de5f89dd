/*
 * Exposes KeyModule's key string as a Dagger Factory, using one shared stateless instance that
 * InstanceHolder creates lazily.
 */
package com.tuya.smart.scene.home.invalid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides fails at injection time if the @Provides method returns null, so
    // null never reaches the set.
    return Preconditions.checkNotNullFromProvides(InvalidSceneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InvalidSceneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
