/*
 * Supplies UnlikeRecommendUseCase objects to Dagger. It stores a RecommendRepository provider and
 * a dispatcher provider, reads both on every get(), and hands them to newInstance, which calls the
 * constructor. The static create and newInstance methods let a caller either wrap providers or
 * build one instance from concrete values.
 */
package com.tuya.smart.scene.core.domain.recommend;

import com.tuya.smart.scene.repository.api.RecommendRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnlikeRecommendUseCase_Factory implements Factory<UnlikeRecommendUseCase> {
  /**
   * This factory depends on RecommendRepository, unlike UnlikeDetailRecommendUseCase_Factory,
   * which takes SceneRepository, so changing either dependency type means changing the matching
   * constructor too.
   */
  private final Provider<RecommendRepository> recommendRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UnlikeRecommendUseCase_Factory(Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnlikeRecommendUseCase get() {
    // Repository first, then dispatcher: this order must match the parameter order of newInstance
    // and of the use case's constructor.
    return newInstance(recommendRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UnlikeRecommendUseCase_Factory create(
      Provider<RecommendRepository> recommendRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UnlikeRecommendUseCase_Factory(recommendRepositoryProvider, dispatcherProvider);
  }

  public static UnlikeRecommendUseCase newInstance(RecommendRepository recommendRepository,
      CoroutineDispatcher dispatcher) {
    return new UnlikeRecommendUseCase(recommendRepository, dispatcher);
  }
}
