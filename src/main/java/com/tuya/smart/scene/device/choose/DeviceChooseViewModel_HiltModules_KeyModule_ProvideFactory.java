/*
 * Wraps KeyModule.provide as a Dagger factory that returns the view model's key string. create
 * hands back one shared instance held in a nested class. Both get() and the static provide() route
 * through the null check before returning.
 */
package com.tuya.smart.scene.device.choose;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw here instead
    // of letting a null key into the set.
    return Preconditions.checkNotNullFromProvides(DeviceChooseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create() call, which gives lazy, thread-safe
   * creation of the single factory instance.
   */
  private static final class InstanceHolder {
    private static final DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceChooseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
