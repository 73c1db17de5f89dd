/*
 * Registers EffectivePeriodViewModel with Hilt's view model lookup through two Dagger modules. One
 * module binds the view model into a map keyed by its class name. The other adds the same string
 * to a set of known keys.
 */
package com.tuya.smart.scene.construct.extension;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EffectivePeriodViewModel_HiltModules {
  private EffectivePeriodViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts this view model into a map of ViewModel under its fully qualified name; this string
     * must match the one KeyModule adds.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel")
    public abstract ViewModel binds(EffectivePeriodViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds the same class-name key to a string set; Dagger merges the contributions from every
     * such module into that set.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.construct.extension.EffectivePeriodViewModel";
    }
  }
}
