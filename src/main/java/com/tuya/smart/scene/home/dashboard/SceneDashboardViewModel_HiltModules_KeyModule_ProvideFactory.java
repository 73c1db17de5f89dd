/*
 * Dagger factory for the key string that KeyModule adds to the set. A single shared instance lives
 * in a holder class. provide() passes KeyModule's result through a not-null check before returning
 * it, so a null result fails at that point.
 */
package com.tuya.smart.scene.home.dashboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  @SuppressWarnings("KotlinInternal")
  public String get() {
    return provide();
  }

  public static SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @SuppressWarnings("KotlinInternal")
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneDashboardViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder only when create() first reads INSTANCE, which delays building
  // the singleton until then.
  private static final class InstanceHolder {
    private static final SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneDashboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
