/*
 * Dagger factory for the KeyModule string of ExecuteResultViewModel, shared through one lazily
 * created instance held in InstanceHolder. provide forwards to KeyModule.provide and rejects a
 * null result via checkNotNullFromProvides.
 */
package com.tuya.smart.scene.home.execute;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExecuteResultViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExecuteResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
