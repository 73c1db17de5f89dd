/*
 * Registers ActionDatapointListViewModel with Hilt through two modules. BindsModule places it in a
 * ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set. The two literals are identical, so a rename of the view model must change both.
 */
package com.tuya.smart.scene.device.datapoint;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActionDatapointListViewModel_HiltModules {
  private ActionDatapointListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel")
    public abstract ViewModel binds(ActionDatapointListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.device.datapoint.ActionDatapointListViewModel";
    }
  }
}
