/*
 * Supplies the LinkageTypeViewModel key string through one shared factory instance, created lazily
 * in a nested holder class.
 */
package com.tuya.smart.scene.action.linkage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module's provide() returns null, which keeps null out
    // of the key set.
    return Preconditions.checkNotNullFromProvides(LinkageTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkageTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
