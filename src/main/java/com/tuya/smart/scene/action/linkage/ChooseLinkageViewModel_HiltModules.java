/*
 * Registers ChooseLinkageViewModel with Dagger multibindings, keyed by its fully qualified class
 * name. BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a string set.
 */
package com.tuya.smart.scene.action.linkage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseLinkageViewModel_HiltModules {
  private ChooseLinkageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel")
    public abstract ViewModel binds(ChooseLinkageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey value in BindsModule.
      return "com.tuya.smart.scene.action.linkage.ChooseLinkageViewModel";
    }
  }
}
