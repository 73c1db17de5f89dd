/*
 * Dagger factory for the view model key string. create hands out one shared instance, and both get
 * and the static provide return KeyModule's string after a null check.
 */
package com.tuya.smart.scene.construct.guide;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(ConstructGuideViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder class on the first call to create, so the single factory is
  // built lazily and only once, even under concurrent calls.
  private static final class InstanceHolder {
    private static final ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConstructGuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
