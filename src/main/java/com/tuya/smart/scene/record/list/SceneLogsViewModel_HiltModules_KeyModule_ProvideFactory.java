/*
 * Wraps KeyModule.provide as a Dagger Factory of the view model's key; create hands out one lazily
 * built shared instance, and provide fails with NullPointerException if the key were null.
 */
package com.tuya.smart.scene.record.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneLogsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneLogsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
