/*
 * Registers WeatherDetailViewModel with Hilt: BindsModule adds it to a map of ViewModel keyed by
 * its class name, and KeyModule adds that same name to a string set.
 */
package com.tuya.samrt.scene.condition.weather.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WeatherDetailViewModel_HiltModules {
  private WeatherDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel")
    public abstract ViewModel binds(WeatherDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the StringKey in BindsModule so that the set entry and the map entry name
      // the same view model.
      return "com.tuya.samrt.scene.condition.weather.detail.WeatherDetailViewModel";
    }
  }
}
