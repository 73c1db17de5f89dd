/*
 * Builds WeatherListViewModel objects for Dagger: the factory keeps a provider of
 * LoadWeatherListUseCase, and each get call takes one use case from that provider and passes it
 * through newInstance to the view model constructor.
 */
package com.tuya.samrt.scene.condition.weather;

import com.tuya.smart.scene.core.domain.condition.LoadWeatherListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherListViewModel_Factory implements Factory<WeatherListViewModel> {
  private final Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider;

  public WeatherListViewModel_Factory(
      Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider) {
    this.loadWeatherListUseCaseProvider = loadWeatherListUseCaseProvider;
  }

  @Override
  public WeatherListViewModel get() {
    // The provider is asked again on every call, so this factory caches neither the use case nor
    // the view model.
    return newInstance(loadWeatherListUseCaseProvider.get());
  }

  public static WeatherListViewModel_Factory create(
      Provider<LoadWeatherListUseCase> loadWeatherListUseCaseProvider) {
    return new WeatherListViewModel_Factory(loadWeatherListUseCaseProvider);
  }

  public static WeatherListViewModel newInstance(LoadWeatherListUseCase loadWeatherListUseCase) {
    return new WeatherListViewModel(loadWeatherListUseCase);
  }
}
