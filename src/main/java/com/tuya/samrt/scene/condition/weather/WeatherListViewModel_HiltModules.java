/*
 * Registers WeatherListViewModel with Hilt: BindsModule adds it to a map of ViewModel keyed by its
 * class name, and KeyModule adds that same name to a string set.
 */
package com.tuya.samrt.scene.condition.weather;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherListViewModel_HiltModules {
  private WeatherListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.weather.WeatherListViewModel")
    public abstract ViewModel binds(WeatherListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule so that the set entry names the same map
      // entry.
      return "com.tuya.samrt.scene.condition.weather.WeatherListViewModel";
    }
  }
}
