/*
 * Registers DelayViewModel with Dagger multibindings under its fully qualified class name.
 * BindsModule maps that name to the view model in a string-keyed ViewModel map, and KeyModule
 * contributes the same name to a string set.
 */
package com.tuya.smart.scene.action.delay;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DelayViewModel_HiltModules {
  private DelayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.action.delay.DelayViewModel")
    public abstract ViewModel binds(DelayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey value in BindsModule exactly, character for
      // character.
      return "com.tuya.smart.scene.action.delay.DelayViewModel";
    }
  }
}
