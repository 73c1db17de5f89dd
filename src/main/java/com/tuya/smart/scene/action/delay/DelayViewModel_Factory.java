/*
 * Builds DelayViewModel instances from two use-case providers, resolving both providers again on
 * every get() call. The static create() wraps providers into a new factory, while newInstance()
 * takes use cases that are already resolved, so a caller holding concrete objects can skip the
 * providers.
 */
package com.tuya.smart.scene.action.delay;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DelayViewModel_Factory implements Factory<DelayViewModel> {
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider;

  public DelayViewModel_Factory(Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditActionUseCaseProvider = updateEditActionUseCaseProvider;
  }

  @Override
  public DelayViewModel get() {
    // Arguments are resolved in constructor order, load-scene first and then update-action. Each
    // call yields a new view model, and whether the use cases are shared between view models
    // depends on how the providers scope them.
    return newInstance(loadEditSceneUseCaseProvider.get(), updateEditActionUseCaseProvider.get());
  }

  public static DelayViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider) {
    return new DelayViewModel_Factory(loadEditSceneUseCaseProvider, updateEditActionUseCaseProvider);
  }

  public static DelayViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditActionUseCase updateEditActionUseCase) {
    return new DelayViewModel(loadEditSceneUseCase, updateEditActionUseCase);
  }
}
