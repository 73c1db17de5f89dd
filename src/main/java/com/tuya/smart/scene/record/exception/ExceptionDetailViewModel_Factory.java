/*
 * Builds ExceptionDetailViewModel instances for Dagger from a provider of SceneLogDetailUseCase.
 * create wraps that provider in a new factory, and each get call pulls a use case from it and
 * hands it to newInstance, which calls the view model constructor.
 */
package com.tuya.smart.scene.record.exception;

import com.tuya.smart.scene.core.domain.log.SceneLogDetailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExceptionDetailViewModel_Factory implements Factory<ExceptionDetailViewModel> {
  private final Provider<SceneLogDetailUseCase> sceneLogDetailUseCaseProvider;

  public ExceptionDetailViewModel_Factory(
      Provider<SceneLogDetailUseCase> sceneLogDetailUseCaseProvider) {
    this.sceneLogDetailUseCaseProvider = sceneLogDetailUseCaseProvider;
  }

  @Override
  public ExceptionDetailViewModel get() {
    // A fresh view model is built on every call; whether the use case instance is shared depends
    // on how its provider is scoped.
    return newInstance(sceneLogDetailUseCaseProvider.get());
  }

  public static ExceptionDetailViewModel_Factory create(
      Provider<SceneLogDetailUseCase> sceneLogDetailUseCaseProvider) {
    return new ExceptionDetailViewModel_Factory(sceneLogDetailUseCaseProvider);
  }

  public static ExceptionDetailViewModel newInstance(
      SceneLogDetailUseCase sceneLogDetailUseCase) {
    return new ExceptionDetailViewModel(sceneLogDetailUseCase);
  }
}
