/*
 * Registers SceneDashboardViewModel with Dagger. BindsModule adds it to a ViewModel map under its
 * fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.tuya.smart.scene.home.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneDashboardViewModel_HiltModules {
  private SceneDashboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel")
    public abstract ViewModel binds(SceneDashboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      // Must match the StringKey on binds character for character, or the set entry and the map
      // key diverge.
      return "com.tuya.smart.scene.home.dashboard.SceneDashboardViewModel";
    }
  }
}
