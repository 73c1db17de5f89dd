/*
 * Registers GeofencingModeViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the instance into a string-keyed ViewModel map, and KeyModule adds the same name to a set
 * of keys.
 */
package com.tuya.samrt.scene.condition.geofencing;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GeofencingModeViewModel_HiltModules {
  private GeofencingModeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel")
    public abstract ViewModel binds(GeofencingModeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey above exactly.
      return "com.tuya.samrt.scene.condition.geofencing.GeofencingModeViewModel";
    }
  }
}
