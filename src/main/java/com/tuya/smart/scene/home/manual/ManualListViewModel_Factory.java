/*
 * Builds ManualListViewModel instances for Dagger from seven providers. They cover normal and
 * invalid manual-scene loading, a scene-operation delegate, manual execution, by-type loading, and
 * the recommend and collect lists. The constructor only stores the providers, and create is a
 * static equivalent of it. get resolves each provider in order and passes the results to
 * newInstance, which can also be called directly with resolved values.
 */
package com.tuya.smart.scene.home.manual;

import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSceneListByTypeUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualListViewModel_Factory implements Factory<ManualListViewModel> {
  /**
   * Providers are stored unresolved, so no dependency is created until get runs. The field order
   * mirrors the view model constructor's parameter order.
   */
  private final Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider;

  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  private final Provider<ExecuteManualUseCase> executeManualUseCaseProvider;

  private final Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider;

  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider;

  public ManualListViewModel_Factory(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider) {
    // These are plain assignments with no null checks. A null provider therefore only fails with a
    // NullPointerException on the first get call.
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadInvalidManualListUseCaseProvider = loadInvalidManualListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
    this.executeManualUseCaseProvider = executeManualUseCaseProvider;
    this.loadSceneListByTypeUseCaseProvider = loadSceneListByTypeUseCaseProvider;
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadCollectListUseCaseProvider = loadCollectListUseCaseProvider;
  }

  @Override
  public ManualListViewModel get() {
    // Resolves all seven providers on every call, left to right. If any provider's get throws, no
    // view model is built and the objects already resolved are dropped. Whether view models share
    // a delegate depends on the binding behind sceneOperateViewModelDelegateProvider.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadInvalidManualListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get(), executeManualUseCaseProvider.get(), loadSceneListByTypeUseCaseProvider.get(), loadRecommendListUseCaseProvider.get(), loadCollectListUseCaseProvider.get());
  }

  public static ManualListViewModel_Factory create(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<LoadSceneListByTypeUseCase> loadSceneListByTypeUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider) {
    // Builds a fresh factory each time; no instance is cached.
    return new ManualListViewModel_Factory(loadNormalManualListUseCaseProvider, loadInvalidManualListUseCaseProvider, sceneOperateViewModelDelegateProvider, executeManualUseCaseProvider, loadSceneListByTypeUseCaseProvider, loadRecommendListUseCaseProvider, loadCollectListUseCaseProvider);
  }

  public static ManualListViewModel newInstance(
      LoadNormalManualListUseCase loadNormalManualListUseCase,
      LoadInvalidManualListUseCase loadInvalidManualListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate,
      ExecuteManualUseCase executeManualUseCase,
      LoadSceneListByTypeUseCase loadSceneListByTypeUseCase,
      LoadRecommendListUseCase loadRecommendListUseCase,
      LoadCollectListUseCase loadCollectListUseCase) {
    // All seven parameter types differ, so a misordered argument list fails to compile rather than
    // silently swapping use cases.
    return new ManualListViewModel(loadNormalManualListUseCase, loadInvalidManualListUseCase, sceneOperateViewModelDelegate, executeManualUseCase, loadSceneListByTypeUseCase, loadRecommendListUseCase, loadCollectListUseCase);
  }
}
