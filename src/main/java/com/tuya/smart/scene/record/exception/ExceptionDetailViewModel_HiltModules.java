/*
 * Registers ExceptionDetailViewModel with Hilt in two parts: BindsModule puts the view model into
 * a ViewModel map under its fully qualified class name, and KeyModule adds that same name to a
 * string set.
 */
package com.tuya.smart.scene.record.exception;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExceptionDetailViewModel_HiltModules {
  private ExceptionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.record.exception.ExceptionDetailViewModel")
    public abstract ViewModel binds(ExceptionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the StringKey in BindsModule so both modules name the same view
      // model.
      return "com.tuya.smart.scene.record.exception.ExceptionDetailViewModel";
    }
  }
}
