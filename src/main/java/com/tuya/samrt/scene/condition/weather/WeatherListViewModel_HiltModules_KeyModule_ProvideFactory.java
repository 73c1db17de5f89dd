/*
 * Supplies the WeatherListViewModel key string to Dagger through one shared factory; get and the
 * static provide both return KeyModule.provide and reject a null result.
 */
package com.tuya.samrt.scene.condition.weather;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WeatherListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WeatherListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WeatherListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * A lazy holder: the single instance is built when create first touches this class.
   */
  private static final class InstanceHolder {
    private static final WeatherListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WeatherListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
