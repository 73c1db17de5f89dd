/*
 * Registers MessagePushViewModel with Hilt's view-model multibindings. BindsModule puts the
 * instance into a map keyed by its fully qualified class name, and KeyModule adds that same name
 * to a set of keys.
 */
package com.tuya.smart.scene.action.push;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MessagePushViewModel_HiltModules {
  private MessagePushViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.smart.scene.action.push.MessagePushViewModel")
    public abstract ViewModel binds(MessagePushViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, since the set entry and the map key refer to
      // the same view model.
      return "com.tuya.smart.scene.action.push.MessagePushViewModel";
    }
  }
}
