/*
 * Adds LinkageTypeViewModel to Dagger multibindings. BindsModule maps its fully qualified class
 * name to the view model in a ViewModel map, and KeyModule contributes that same name to a string
 * set.
 */
package com.tuya.smart.scene.action.linkage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinkageTypeViewModel_HiltModules {
  private LinkageTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.action.linkage.LinkageTypeViewModel")
    public abstract ViewModel binds(LinkageTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to equal the @StringKey value in BindsModule exactly.
      return "com.tuya.smart.scene.action.linkage.LinkageTypeViewModel";
    }
  }
}
