/*
 * Dagger factory that builds DeviceScenesVieModel from two providers, one for a use case that
 * loads the full scene list and one for a scene-operation delegate. get pulls a value from each
 * provider on every call and passes them to newInstance, which can also be called directly when
 * both dependencies are already in hand.
 */
package com.tuya.smart.scene.home.device;

import com.tuya.smart.scene.core.domain.home.LoadSceneAllListUseCase;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceScenesVieModel_Factory implements Factory<DeviceScenesVieModel> {
  private final Provider<LoadSceneAllListUseCase> loadSceneAllListUseCaseProvider;

  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  public DeviceScenesVieModel_Factory(
      Provider<LoadSceneAllListUseCase> loadSceneAllListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider) {
    this.loadSceneAllListUseCaseProvider = loadSceneAllListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
  }

  @Override
  public DeviceScenesVieModel get() {
    // Providers are resolved on each call, so whether instances are shared depends on the scope of
    // the bindings behind them, not on this factory.
    return newInstance(loadSceneAllListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get());
  }

  public static DeviceScenesVieModel_Factory create(
      Provider<LoadSceneAllListUseCase> loadSceneAllListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider) {
    return new DeviceScenesVieModel_Factory(loadSceneAllListUseCaseProvider, sceneOperateViewModelDelegateProvider);
  }

  public static DeviceScenesVieModel newInstance(LoadSceneAllListUseCase loadSceneAllListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate) {
    return new DeviceScenesVieModel(loadSceneAllListUseCase, sceneOperateViewModelDelegate);
  }
}
