/*
 * Supplies the SceneExtensionInfoViewModel class-name key to Dagger as a Factory of String. It
 * delegates to KeyModule.provide and checks the result for null.
 */
package com.tuya.smart.scene.construct.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the single shared instance; the factory holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null; otherwise it passes the key string through.
    return Preconditions.checkNotNullFromProvides(SceneExtensionInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creating INSTANCE until create() first loads this holder, and the JVM initializes it
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneExtensionInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
