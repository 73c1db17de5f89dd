/*
 * Registers TimerViewModel with Dagger under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule maps the same name to the view model typed as
 * ViewModel. The two literals must stay identical so that the key matches its binding.
 */
package com.tuya.samrt.scene.condition.timer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TimerViewModel_HiltModules {
  private TimerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.samrt.scene.condition.timer.TimerViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.timer.TimerViewModel")
    public abstract ViewModel binds(TimerViewModel vm);
  }
}
