/*
 * Registers ChooseCityViewModel with Dagger under its fully qualified class name. KeyModule
 * contributes that name to a string set, and BindsModule puts the view model, typed as ViewModel,
 * into a map under the same name. Both literals must match exactly for the key to find its
 * binding.
 */
package com.tuya.samrt.scene.condition.position;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseCityViewModel_HiltModules {
  private ChooseCityViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.samrt.scene.condition.position.ChooseCityViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.position.ChooseCityViewModel")
    public abstract ViewModel binds(ChooseCityViewModel vm);
  }
}
