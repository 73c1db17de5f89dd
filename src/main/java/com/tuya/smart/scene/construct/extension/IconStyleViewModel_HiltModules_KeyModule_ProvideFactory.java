/*
 * Supplies the IconStyleViewModel class-name key to Dagger as a Factory of String. It wraps
 * KeyModule.provide with a null check.
 */
package com.tuya.smart.scene.construct.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IconStyleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IconStyleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared stateless instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method yields null; otherwise it returns the key string unchanged.
    return Preconditions.checkNotNullFromProvides(IconStyleViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily the first time create() runs, and class initialization makes that
   * happen only once.
   */
  private static final class InstanceHolder {
    private static final IconStyleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IconStyleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
