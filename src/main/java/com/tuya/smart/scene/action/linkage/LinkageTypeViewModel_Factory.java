/*
 * Builds LinkageTypeViewModel instances from a single LoadEditSceneUseCase provider. The provider
 * is resolved on each get() call, not at construction.
 */
package com.tuya.smart.scene.action.linkage;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkageTypeViewModel_Factory implements Factory<LinkageTypeViewModel> {
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  public LinkageTypeViewModel_Factory(Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  @Override
  public LinkageTypeViewModel get() {
    // A fresh view model is created per call. Whether the use case is shared across those view
    // models depends on the provider's scoping.
    return newInstance(loadEditSceneUseCaseProvider.get());
  }

  public static LinkageTypeViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    return new LinkageTypeViewModel_Factory(loadEditSceneUseCaseProvider);
  }

  /**
   * Can be called directly when a use case is already resolved, without going through a provider.
   */
  public static LinkageTypeViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase) {
    return new LinkageTypeViewModel(loadEditSceneUseCase);
  }
}
