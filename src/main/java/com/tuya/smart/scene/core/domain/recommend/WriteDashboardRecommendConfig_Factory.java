/*
 * Supplies WriteDashboardRecommendConfig objects to Dagger. The dependency is a PreferenceStorage,
 * so this object works on stored preferences rather than on a scene repository. Each get() reads
 * the storage and dispatcher providers once and passes the values through newInstance to the
 * constructor, and a fresh object is returned on every call.
 */
package com.tuya.smart.scene.core.domain.recommend;

import com.tuya.smart.scene.repository.api.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class WriteDashboardRecommendConfig_Factory implements Factory<WriteDashboardRecommendConfig> {
  /**
   * Declared as the PreferenceStorage interface, so whichever implementation the graph binds to
   * PreferenceStorage is what gets injected.
   */
  private final Provider<PreferenceStorage> sharedPreferenceStorageProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public WriteDashboardRecommendConfig_Factory(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sharedPreferenceStorageProvider = sharedPreferenceStorageProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public WriteDashboardRecommendConfig get() {
    // No caching happens here, so two calls give two separate config writers unless the storage
    // provider itself returns a shared object.
    return newInstance(sharedPreferenceStorageProvider.get(), dispatcherProvider.get());
  }

  public static WriteDashboardRecommendConfig_Factory create(
      Provider<PreferenceStorage> sharedPreferenceStorageProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new WriteDashboardRecommendConfig_Factory(sharedPreferenceStorageProvider, dispatcherProvider);
  }

  public static WriteDashboardRecommendConfig newInstance(
      PreferenceStorage sharedPreferenceStorage, CoroutineDispatcher dispatcher) {
    return new WriteDashboardRecommendConfig(sharedPreferenceStorage, dispatcher);
  }
}
