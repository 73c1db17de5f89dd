/*
 * Exposes the ChooseLinkageViewModel key string through one lazily created, shared factory
 * instance.
 */
package com.tuya.smart.scene.action.linkage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide() returns null, so a null
    // key never enters the set.
    return Preconditions.checkNotNullFromProvides(ChooseLinkageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched, which happens on the first create() call.
     */
    private static final ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseLinkageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
