/*
 * Supplies SaveRecommendUseCase objects to Dagger. The factory keeps a SceneRepository provider
 * and a CoroutineDispatcher provider, and each get() draws one value from each and passes both to
 * newInstance. newInstance calls the constructor directly, so callers that already hold both
 * dependencies can use it without providers.
 */
package com.tuya.smart.scene.core.domain.recommend;

import com.tuya.smart.scene.repository.api.SceneRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SaveRecommendUseCase_Factory implements Factory<SaveRecommendUseCase> {
  private final Provider<SceneRepository> sceneRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SaveRecommendUseCase_Factory(Provider<SceneRepository> sceneRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.sceneRepositoryProvider = sceneRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveRecommendUseCase get() {
    // Both providers are queried on every call, so whether two use cases share a repository or
    // dispatcher depends on how those providers are scoped, not on this factory.
    return newInstance(sceneRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static SaveRecommendUseCase_Factory create(Provider<SceneRepository> sceneRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SaveRecommendUseCase_Factory(sceneRepositoryProvider, dispatcherProvider);
  }

  public static SaveRecommendUseCase newInstance(SceneRepository sceneRepository,
      CoroutineDispatcher dispatcher) {
    return new SaveRecommendUseCase(sceneRepository, dispatcher);
  }
}
