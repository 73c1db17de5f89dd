/*
 * Registers SceneExtensionInfoViewModel with Hilt's view model lookup through two Dagger modules.
 * One binds it into a map keyed by its class name. The other contributes that name to a set of
 * keys.
 */
package com.tuya.smart.scene.construct.extension;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneExtensionInfoViewModel_HiltModules {
  private SceneExtensionInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the fully qualified class name to this view model; renaming or moving the class
     * requires the same change in KeyModule's string.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel")
    public abstract ViewModel binds(SceneExtensionInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the matching key to a string set that Dagger merges from every module that adds
     * to it.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.construct.extension.SceneExtensionInfoViewModel";
    }
  }
}
