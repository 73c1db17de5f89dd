/*
 * Creates AutomationListViewModel instances from four list-loading use cases and a
 * SceneOperateViewModelDelegate. All five dependencies arrive as Providers and are resolved only
 * inside get(). Each get() pulls one value from every provider and constructs a new view model, so
 * two calls never return the same object. create() and newInstance() expose the two steps
 * separately: one builds the factory from providers, the other builds the view model from already
 * resolved values.
 */
package com.tuya.smart.scene.home.automation;

import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadCollectListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;
import com.tuya.smart.scene.home.SceneOperateViewModelDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutomationListViewModel_Factory implements Factory<AutomationListViewModel> {
  /**
   * Providers rather than instances, so resolution is deferred to each get() call.
   */
  private final Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider;

  private final Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider;

  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider;

  /**
   * Injected by the SceneOperateViewModelDelegate type, so the view model receives whichever
   * implementation is bound to that type.
   */
  private final Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider;

  public AutomationListViewModel_Factory(
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider) {
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.loadInvalidAutomationListUseCaseProvider = loadInvalidAutomationListUseCaseProvider;
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadCollectListUseCaseProvider = loadCollectListUseCaseProvider;
    this.sceneOperateViewModelDelegateProvider = sceneOperateViewModelDelegateProvider;
  }

  @Override
  public AutomationListViewModel get() {
    // Makes five provider calls per invocation, in argument order, and returns a new view model
    // every time.
    return newInstance(loadNormalAutomationListUseCaseProvider.get(), loadInvalidAutomationListUseCaseProvider.get(), loadRecommendListUseCaseProvider.get(), loadCollectListUseCaseProvider.get(), sceneOperateViewModelDelegateProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static AutomationListViewModel_Factory create(
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadCollectListUseCase> loadCollectListUseCaseProvider,
      Provider<SceneOperateViewModelDelegate> sceneOperateViewModelDelegateProvider) {
    return new AutomationListViewModel_Factory(loadNormalAutomationListUseCaseProvider, loadInvalidAutomationListUseCaseProvider, loadRecommendListUseCaseProvider, loadCollectListUseCaseProvider, sceneOperateViewModelDelegateProvider);
  }

  /**
   * Parameters follow the view model constructor's order; no null checks happen here.
   */
  public static AutomationListViewModel newInstance(
      LoadNormalAutomationListUseCase loadNormalAutomationListUseCase,
      LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase,
      LoadRecommendListUseCase loadRecommendListUseCase,
      LoadCollectListUseCase loadCollectListUseCase,
      SceneOperateViewModelDelegate sceneOperateViewModelDelegate) {
    return new AutomationListViewModel(loadNormalAutomationListUseCase, loadInvalidAutomationListUseCase, loadRecommendListUseCase, loadCollectListUseCase, sceneOperateViewModelDelegate);
  }
}
