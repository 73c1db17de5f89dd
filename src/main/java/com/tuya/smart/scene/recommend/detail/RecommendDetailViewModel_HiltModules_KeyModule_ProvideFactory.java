/*
 * Supplies the ViewModel key string from KeyModule to Dagger as a stateless factory. create hands
 * out one shared instance, and both get and the static provide delegate to KeyModule.provide with
 * a null check.
 */
package com.tuya.smart.scene.recommend.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a null key is never
    // passed into the set.
    return Preconditions.checkNotNullFromProvides(RecommendDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first call to create, so the single shared instance is built
   * lazily and only once.
   */
  private static final class InstanceHolder {
    private static final RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
