/*
 * Registers DeviceScenesVieModel with Dagger multibindings: BindsModule puts it into a map of
 * ViewModels keyed by its fully qualified class name, and KeyModule adds that same name to a set
 * of strings.
 */
package com.tuya.smart.scene.home.device;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeviceScenesVieModel_HiltModules {
  private DeviceScenesVieModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.device.DeviceScenesVieModel")
    public abstract ViewModel binds(DeviceScenesVieModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly so the set entry lines up with the map key.
      return "com.tuya.smart.scene.home.device.DeviceScenesVieModel";
    }
  }
}
