/*
 * Registers RecommendListViewModel with Hilt in two parts: BindsModule puts the view model into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a
 * set of strings. Both literals must stay identical, so a rename has to change both.
 */
package com.tuya.smart.scene.recommend.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendListViewModel_HiltModules {
  private RecommendListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.recommend.list.RecommendListViewModel")
    public abstract ViewModel binds(RecommendListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.recommend.list.RecommendListViewModel";
    }
  }
}
