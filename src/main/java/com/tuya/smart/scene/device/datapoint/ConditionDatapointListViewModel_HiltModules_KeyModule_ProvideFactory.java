/*
 * Supplies KeyModule's class-name string as a Factory<String>. create returns one shared instance
 * held in InstanceHolder, which the JVM initializes on first use. get and provide both return
 * KeyModule.provide(), and checkNotNullFromProvides throws if that value is null.
 */
package com.tuya.smart.scene.device.datapoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ConditionDatapointListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConditionDatapointListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
