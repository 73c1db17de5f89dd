/*
 * Registers SceneLogsViewModel with Hilt: BindsModule maps the view model into the ViewModel map
 * under its fully qualified class name, and KeyModule contributes that same name to a string set.
 */
package com.tuya.smart.scene.record.list;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SceneLogsViewModel_HiltModules {
  private SceneLogsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.record.list.SceneLogsViewModel")
    public abstract ViewModel binds(SceneLogsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character.
      return "com.tuya.smart.scene.record.list.SceneLogsViewModel";
    }
  }
}
