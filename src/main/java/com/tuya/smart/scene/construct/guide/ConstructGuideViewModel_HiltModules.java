/*
 * Pair of Dagger modules that register ConstructGuideViewModel for Hilt's view model lookup.
 * BindsModule puts the instance into a ViewModel map keyed by its fully qualified class name.
 * KeyModule adds that same name to a string set.
 */
package com.tuya.smart.scene.construct.guide;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ConstructGuideViewModel_HiltModules {
  /**
   * The private constructor means the outer class cannot be instantiated from outside and only
   * groups the two modules.
   */
  private ConstructGuideViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.construct.guide.ConstructGuideViewModel")
    public abstract ViewModel binds(ConstructGuideViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.construct.guide.ConstructGuideViewModel".toString();
    }
  }
}
