/*
 * Declares the hook Hilt calls to inject dependencies into WeatherListActivity.
 */
package com.tuya.samrt.scene.condition.weather;

public interface WeatherListActivity_GeneratedInjector {
  void injectWeatherListActivity(WeatherListActivity weatherListActivity);
}
