/*
 * Supplies UnlikeDetailRecommendUseCase objects to Dagger. It works like the other use-case
 * factories here: two stored providers are read on each get(), and the values go through
 * newInstance to the constructor. The repository it injects is a SceneRepository, not a
 * RecommendRepository, which makes it the same pair of dependencies the save use case receives.
 */
package com.tuya.smart.scene.core.domain.recommend;

import com.tuya.smart.scene.repository.api.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UnlikeDetailRecommendUseCase_Factory implements Factory<UnlikeDetailRecommendUseCase> {
  /**
   * The field and parameters are named for a recommend repository, but the type delivered is
   * SceneRepository, and that type is what the use case's constructor must accept.
   */
  private final Provider<SceneRepository> recommendRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UnlikeDetailRecommendUseCase_Factory(
      Provider<SceneRepository> recommendRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.recommendRepositoryProvider = recommendRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UnlikeDetailRecommendUseCase get() {
    // A new use case is built on every call, and the repository and dispatcher come from whatever
    // the providers return at that moment.
    return newInstance(recommendRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UnlikeDetailRecommendUseCase_Factory create(
      Provider<SceneRepository> recommendRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UnlikeDetailRecommendUseCase_Factory(recommendRepositoryProvider, dispatcherProvider);
  }

  public static UnlikeDetailRecommendUseCase newInstance(SceneRepository recommendRepository,
      CoroutineDispatcher dispatcher) {
    return new UnlikeDetailRecommendUseCase(recommendRepository, dispatcher);
  }
}
