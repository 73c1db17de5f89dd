/*
 * Exposes KeyModule's key string through Dagger's Factory interface; both get and the static
 * provide return it after Preconditions rejects a null result.
 */
package com.tuya.smart.scene.construct.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: INSTANCE is created on first access, and create hands out that single factory.
   */
  private static final class InstanceHolder {
    private static final SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
