/*
 * Turns KeyModule.provide() into a Dagger Factory<String>. get() and the static provide() both
 * return the key through checkNotNullFromProvides, which rejects a null result. create() returns
 * one shared instance held by InstanceHolder and created on first use.
 */
package com.tuya.smart.scene.home.tab;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SceneHomeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SceneHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
