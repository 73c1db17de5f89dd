/*
 * Builds WeatherDetailViewModel objects for Dagger from five use-case providers, which cover
 * locating a city by coordinates, loading weather detail and editing scene conditions. The factory
 * keeps the providers. Each get call takes one value from every provider and hands them to
 * newInstance, which calls the view model constructor. The static create and newInstance methods
 * let callers build the factory or the view model without calling a constructor themselves.
 */
package com.tuya.samrt.scene.condition.weather.detail;

import com.tuya.smart.scene.core.domain.condition.LoadEditWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadWeatherDetailUseCase;
import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherDetailViewModel_Factory implements Factory<WeatherDetailViewModel> {
  /**
   * The field holds a provider rather than a value, so each get resolves the use case again,
   * following whatever scoping the provider applies.
   */
  private final Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider;

  private final Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider;

  private final Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  public WeatherDetailViewModel_Factory(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider,
      Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.locateCityByCoordinateUseCaseProvider = locateCityByCoordinateUseCaseProvider;
    this.loadWeatherDetailUseCaseProvider = loadWeatherDetailUseCaseProvider;
    this.loadEditWeatherDetailUseCaseProvider = loadEditWeatherDetailUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  @Override
  public WeatherDetailViewModel get() {
    // The providers are queried once per call, left to right, in the same order as the constructor
    // parameters.
    return newInstance(locateCityByCoordinateUseCaseProvider.get(), loadWeatherDetailUseCaseProvider.get(), loadEditWeatherDetailUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), loadEditSceneUseCaseProvider.get());
  }

  /**
   * A static equivalent of the constructor. The five providers must be passed in the order of the
   * constructor parameters.
   */
  public static WeatherDetailViewModel_Factory create(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LoadWeatherDetailUseCase> loadWeatherDetailUseCaseProvider,
      Provider<LoadEditWeatherDetailUseCase> loadEditWeatherDetailUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    return new WeatherDetailViewModel_Factory(locateCityByCoordinateUseCaseProvider, loadWeatherDetailUseCaseProvider, loadEditWeatherDetailUseCaseProvider, updateEditConditionUseCaseProvider, loadEditSceneUseCaseProvider);
  }

  /**
   * Creates the view model straight from use cases that are already resolved, with no providers
   * involved; get delegates here.
   */
  public static WeatherDetailViewModel newInstance(
      LocateCityByCoordinateUseCase locateCityByCoordinateUseCase,
      LoadWeatherDetailUseCase loadWeatherDetailUseCase,
      LoadEditWeatherDetailUseCase loadEditWeatherDetailUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase) {
    return new WeatherDetailViewModel(locateCityByCoordinateUseCase, loadWeatherDetailUseCase, loadEditWeatherDetailUseCase, updateEditConditionUseCase, loadEditSceneUseCase);
  }
}
