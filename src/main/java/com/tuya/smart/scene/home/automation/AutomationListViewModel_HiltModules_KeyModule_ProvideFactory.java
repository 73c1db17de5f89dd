/*
 * Supplies the AutomationListViewModel key string by delegating to KeyModule.provide() and
 * null-checking the result. One shared instance is created lazily through the nested holder class,
 * whose static field is initialized on the first create() call.
 */
package com.tuya.smart.scene.home.automation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AutomationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AutomationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AutomationListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AutomationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AutomationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
