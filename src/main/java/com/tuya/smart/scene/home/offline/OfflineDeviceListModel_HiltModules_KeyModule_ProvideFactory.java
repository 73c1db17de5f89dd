/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>. Both get() and the static provide()
 * return the model's key after checkNotNullFromProvides, so a null result fails at once. create()
 * hands out one shared instance, which InstanceHolder creates on first use.
 */
package com.tuya.smart.scene.home.offline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OfflineDeviceListModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfflineDeviceListModel_HiltModules_KeyModule_ProvideFactory();
  }
}
