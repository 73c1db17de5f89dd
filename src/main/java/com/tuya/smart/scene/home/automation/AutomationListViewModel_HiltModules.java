/*
 * Registers AutomationListViewModel under its fully qualified class name. BindsModule puts it into
 * a String-keyed map of ViewModel, and KeyModule adds the same name to a set of Strings. The two
 * strings must stay identical, or a lookup by name will not find the binding.
 */
package com.tuya.smart.scene.home.automation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AutomationListViewModel_HiltModules {
  private AutomationListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.home.automation.AutomationListViewModel")
    public abstract ViewModel binds(AutomationListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.smart.scene.home.automation.AutomationListViewModel";
    }
  }
}
