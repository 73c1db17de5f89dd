/*
 * Registers SceneSortViewModel with Hilt's ViewModel lookup. BindsModule contributes the model to
 * a string-keyed map of ViewModel bindings, and KeyModule contributes the same key string to a
 * set.
 */
package com.tuya.smart.scene.home.sort;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneSortViewModel_HiltModules {
  private SceneSortViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey(value = "com.tuya.smart.scene.home.sort.SceneSortViewModel")
    public abstract ViewModel binds(SceneSortViewModel viewModel);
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
      return "com.tuya.smart.scene.home.sort.SceneSortViewModel";
    }
  }
}
