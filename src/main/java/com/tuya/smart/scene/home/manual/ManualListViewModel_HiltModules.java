/*
 * Adds ManualListViewModel to Hilt's String-keyed ViewModel map through BindsModule. KeyModule
 * publishes the same fully qualified name into a String set.
 */
package com.tuya.smart.scene.home.manual;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ManualListViewModel_HiltModules {
  private ManualListViewModel_HiltModules() { }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.manual.ManualListViewModel")
    public abstract ViewModel binds(ManualListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoSet
    public static String provide() {
      // This must equal the @StringKey in BindsModule; a mismatch would leave the key set and the
      // map entry out of step.
      return "com.tuya.smart.scene.home.manual.ManualListViewModel";
    }
  }
}
