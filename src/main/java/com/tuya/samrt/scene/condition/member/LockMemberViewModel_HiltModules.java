/*
 * Registers LockMemberViewModel with Dagger under its fully qualified class name. KeyModule adds
 * that name to a set of strings, and BindsModule maps the same name to the view model typed as
 * ViewModel. The two string literals must stay identical so that the key and the binding match.
 */
package com.tuya.samrt.scene.condition.member;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LockMemberViewModel_HiltModules {
  private LockMemberViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.tuya.samrt.scene.condition.member.LockMemberViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.tuya.samrt.scene.condition.member.LockMemberViewModel")
    public abstract ViewModel binds(LockMemberViewModel vm);
  }
}
