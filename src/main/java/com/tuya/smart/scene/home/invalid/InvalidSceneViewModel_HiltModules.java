/*
 * Registers InvalidSceneViewModel with Hilt's view-model multibindings. BindsModule puts the
 * instance into a String-keyed ViewModel map, and KeyModule adds the same key to a String set.
 */
package com.tuya.smart.scene.home.invalid;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvalidSceneViewModel_HiltModules {
  private InvalidSceneViewModel_HiltModules() { }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() { }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.invalid.InvalidSceneViewModel")
    public abstract ViewModel binds(InvalidSceneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() { }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the @StringKey in BindsModule exactly, since both strings name the same
      // view model entry.
      return "com.tuya.smart.scene.home.invalid.InvalidSceneViewModel";
    }
  }
}
