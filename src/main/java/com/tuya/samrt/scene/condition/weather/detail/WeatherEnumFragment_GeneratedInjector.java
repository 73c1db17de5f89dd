/*
 * Declares the hook Hilt calls to inject dependencies into WeatherEnumFragment.
 */
package com.tuya.samrt.scene.condition.weather.detail;

public interface WeatherEnumFragment_GeneratedInjector {
  void injectWeatherEnumFragment(WeatherEnumFragment weatherEnumFragment);
}
