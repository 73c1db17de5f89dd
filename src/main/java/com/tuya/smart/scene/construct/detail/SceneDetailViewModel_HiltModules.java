/*
 * Registers SceneDetailViewModel with Dagger under one string: BindsModule maps it as a ViewModel
 * keyed by its fully qualified class name, and KeyModule adds that same name to a string set.
 */
package com.tuya.smart.scene.construct.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneDetailViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two modules.
   */
  private SceneDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.detail.SceneDetailViewModel")
    public abstract ViewModel binds(SceneDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.construct.detail.SceneDetailViewModel";
    }
  }
}
