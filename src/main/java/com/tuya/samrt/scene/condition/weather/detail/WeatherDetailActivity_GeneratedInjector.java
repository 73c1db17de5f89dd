/*
 * Declares the hook Hilt calls to inject dependencies into WeatherDetailActivity.
 */
package com.tuya.samrt.scene.condition.weather.detail;

public interface WeatherDetailActivity_GeneratedInjector {
  void injectWeatherDetailActivity(WeatherDetailActivity weatherDetailActivity);
}
