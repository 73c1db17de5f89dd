/*
 * Supplies the EffectivePeriodViewModel class-name key to Dagger as a Factory of String. It
 * delegates to KeyModule.provide and checks the result for null.
 */
package com.tuya.smart.scene.construct.extension;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always hands back the one shared instance, because the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null; otherwise it returns the class-name string
    // unchanged.
    return Preconditions.checkNotNullFromProvides(EffectivePeriodViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and the JVM runs
   * that class initialization only once.
   */
  private static final class InstanceHolder {
    private static final EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EffectivePeriodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
