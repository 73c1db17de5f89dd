/*
 * Builds EffectivePeriodViewModel instances for Dagger from two use cases: one that locates a city
 * by coordinate and one that locates it by city id. The factory stores one provider per
 * dependency. Each get() call pulls a fresh value from both providers and passes them to
 * newInstance, which runs the view model constructor. Code that already holds the two use cases
 * can call newInstance directly and skip the providers.
 */
package com.tuya.smart.scene.construct.extension;

import com.tuya.smart.scene.core.domain.condition.LocateCityByCoordinateUseCase;
import com.tuya.smart.scene.core.domain.extension.LocateCityByCityIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EffectivePeriodViewModel_Factory implements Factory<EffectivePeriodViewModel> {
  /**
   * Held rather than resolved at construction, so the use case is only requested when get() runs.
   */
  private final Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider;

  private final Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider;

  public EffectivePeriodViewModel_Factory(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider) {
    this.locateCityByCoordinateUseCaseProvider = locateCityByCoordinateUseCaseProvider;
    this.locateCityByCityIdUseCaseProvider = locateCityByCityIdUseCaseProvider;
  }

  @Override
  public EffectivePeriodViewModel get() {
    // Both providers are asked again on every call, so whether two view models share a use case
    // depends on how those providers are bound. The arguments follow the constructor's parameter
    // order.
    return newInstance(locateCityByCoordinateUseCaseProvider.get(), locateCityByCityIdUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static EffectivePeriodViewModel_Factory create(
      Provider<LocateCityByCoordinateUseCase> locateCityByCoordinateUseCaseProvider,
      Provider<LocateCityByCityIdUseCase> locateCityByCityIdUseCaseProvider) {
    return new EffectivePeriodViewModel_Factory(locateCityByCoordinateUseCaseProvider, locateCityByCityIdUseCaseProvider);
  }

  public static EffectivePeriodViewModel newInstance(
      LocateCityByCoordinateUseCase locateCityByCoordinateUseCase,
      LocateCityByCityIdUseCase locateCityByCityIdUseCase) {
    return new EffectivePeriodViewModel(locateCityByCoordinateUseCase, locateCityByCityIdUseCase);
  }
}
