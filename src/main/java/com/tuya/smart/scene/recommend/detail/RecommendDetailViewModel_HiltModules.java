/*
 * Registers RecommendDetailViewModel with Hilt in two matching halves. BindsModule places the
 * ViewModel into a string-keyed map of ViewModels, and KeyModule adds the same class-name string
 * to a set of keys. Both use the identical fully qualified name, so renaming or moving the class
 * means updating both strings together.
 */
package com.tuya.smart.scene.recommend.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RecommendDetailViewModel_HiltModules {
  private RecommendDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the string KeyModule provides, or the ViewModel registered here
     * cannot be matched to its key.
     */
    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel")
    public abstract ViewModel binds(RecommendDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes this ViewModel's key to a set that Dagger merges across all modules; the
     * returned string must match BindsModule's StringKey exactly.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.recommend.detail.RecommendDetailViewModel";
    }
  }
}
