/*
 * Builds RecommendListViewModel for Dagger from three use-case providers: one for loading the
 * recommend list, one for the collect list and one for refreshing the recommend list. The
 * constructor only stores the providers. get() asks each provider for a value at call time and
 * passes the three, in that order, to newInstance, which calls the view model's constructor.
 * create() is the static entry point that wraps the providers in a new factory. Each get() call
 * builds a separate view model.
 */
package com.tuya.smart.scene.recommend.list;

import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendListViewModel_Factory implements Factory<RecommendListViewModel> {
  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider;

  private final Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider;

  public RecommendListViewModel_Factory(
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider) {
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadCollectListUseCaseProvider = loadCollectListUseCaseProvider;
    this.refreshRecommendListUseCaseProvider = refreshRecommendListUseCaseProvider;
  }

  @Override
  public RecommendListViewModel get() {
    // The providers are read on every call, not in the constructor, so the use cases are resolved
    // only when a view model is requested.
    return newInstance(loadRecommendListUseCaseProvider.get(), loadCollectListUseCaseProvider.get(), refreshRecommendListUseCaseProvider.get());
  }

  public static RecommendListViewModel_Factory create(
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider) {
    return new RecommendListViewModel_Factory(loadRecommendListUseCaseProvider, loadCollectListUseCaseProvider, refreshRecommendListUseCaseProvider);
  }

  public static RecommendListViewModel newInstance(
      LoadRecommendListUseCase loadRecommendListUseCase,
      LoadCollectListUseCase loadCollectListUseCase,
      RefreshRecommendListUseCase refreshRecommendListUseCase) {
    return new RecommendListViewModel(loadRecommendListUseCase, loadCollectListUseCase, refreshRecommendListUseCase);
  }
}
