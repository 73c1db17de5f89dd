/*
 * Supplies KeyModule's view model key as a Dagger Factory. create() returns one shared instance,
 * which the holder class builds on first access. provide() checks that the key is not null before
 * returning it.
 */
package com.tuya.smart.scene.recommend.list;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RecommendListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecommendListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
