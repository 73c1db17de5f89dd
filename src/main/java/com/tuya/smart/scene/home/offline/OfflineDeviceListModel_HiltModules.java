/*
 * Registers OfflineDeviceListModel with Hilt's ViewModel lookup in two parts. BindsModule puts the
 * model into a string-keyed map of ViewModel bindings, and KeyModule adds the same key to a set of
 * strings.
 */
package com.tuya.smart.scene.home.offline;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OfflineDeviceListModel_HiltModules {
  private OfflineDeviceListModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "com.tuya.smart.scene.home.offline.OfflineDeviceListModel")
    public abstract ViewModel binds(OfflineDeviceListModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey on binds so that the set entry and the map key name the
      // same model.
      return "com.tuya.smart.scene.home.offline.OfflineDeviceListModel";
    }
  }
}
