/*
 * Builds OfflineDeviceListModel instances for Dagger from a single provider of the offline-device
 * loading use case. The constructor only stores that provider, get() pulls a use case from it, and
 * newInstance passes the use case to the model's constructor.
 */
package com.tuya.smart.scene.home.offline;

import com.tuya.smart.scene.core.domain.home.LoadOfflineDeviceUserCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OfflineDeviceListModel_Factory implements Factory<OfflineDeviceListModel> {
  private final Provider<LoadOfflineDeviceUserCase> offlineDeviceUserCaseProvider;

  public OfflineDeviceListModel_Factory(
      Provider<LoadOfflineDeviceUserCase> offlineDeviceUserCaseProvider) {
    this.offlineDeviceUserCaseProvider = offlineDeviceUserCaseProvider;
  }

  @Override
  public OfflineDeviceListModel get() {
    // The provider is read on every call rather than once in the constructor, so each model
    // receives whatever instance the provider yields at that moment.
    return newInstance(offlineDeviceUserCaseProvider.get());
  }

  public static OfflineDeviceListModel_Factory create(
      Provider<LoadOfflineDeviceUserCase> offlineDeviceUserCaseProvider) {
    return new OfflineDeviceListModel_Factory(offlineDeviceUserCaseProvider);
  }

  public static OfflineDeviceListModel newInstance(
      LoadOfflineDeviceUserCase offlineDeviceUserCase) {
    return new OfflineDeviceListModel(offlineDeviceUserCase);
  }
}
