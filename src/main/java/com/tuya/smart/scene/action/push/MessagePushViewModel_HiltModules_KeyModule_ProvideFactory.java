/*
 * Exposes the key string from KeyModule as a Dagger Factory. create always returns one shared
 * instance, and provide wraps KeyModule.provide in checkNotNullFromProvides so that a null key is
 * rejected.
 */
package com.tuya.smart.scene.action.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessagePushViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessagePushViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessagePushViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this holder class lazily, so INSTANCE is created the first time create is
   * called.
   */
  private static final class InstanceHolder {
    private static final MessagePushViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessagePushViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
