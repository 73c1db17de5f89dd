/*
 * Supplies the DelayViewModel key string through one shared factory instance, created lazily in a
 * nested holder class.
 */
package com.tuya.smart.scene.action.delay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DelayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DelayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module's provide() returns
    // null.
    return Preconditions.checkNotNullFromProvides(DelayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this once, when InstanceHolder is first touched by create().
     */
    private static final DelayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DelayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
