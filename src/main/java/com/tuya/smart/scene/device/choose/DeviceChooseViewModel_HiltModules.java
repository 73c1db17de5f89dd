/*
 * Registers DeviceChooseViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name to a set of keys, and BindsModule places the view model into a map under the same
 * string key. The two strings must be identical, or the key in the set will have no matching map
 * entry.
 */
package com.tuya.smart.scene.device.choose;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Modules binding the ViewModel and its key.
 */
public final class DeviceChooseViewModel_HiltModules {
  private DeviceChooseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must exactly equal the StringKey value on binds below; a typo in either breaks the link
      // between the key set and the view model map.
      return "com.tuya.smart.scene.device.choose.DeviceChooseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.device.choose.DeviceChooseViewModel")
    public abstract ViewModel binds(DeviceChooseViewModel vm);
  }
}
