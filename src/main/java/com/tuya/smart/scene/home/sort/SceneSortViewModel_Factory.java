/*
 * Builds SceneSortViewModel instances for Dagger from four use-case providers: manual list
 * loading, automation list loading, sorting and deletion. The constructor only stores the
 * providers. get() pulls one object from each and passes them to newInstance, which calls the view
 * model's constructor with the arguments in the same order. create() is the static entry that
 * wraps a set of providers in a new factory.
 */
package com.tuya.smart.scene.home.sort;

import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;
import com.tuya.smart.scene.core.domain.home.SortSceneListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneSortViewModel_Factory implements Factory<SceneSortViewModel> {
  private final Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider;

  private final Provider<SortSceneListUseCase> sortSceneListUseCaseProvider;

  private final Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider;

  /**
   * Holds the providers without calling them, so no use case is obtained until get() runs.
   */
  public SceneSortViewModel_Factory(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<SortSceneListUseCase> sortSceneListUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.sortSceneListUseCaseProvider = sortSceneListUseCaseProvider;
    this.deleteSceneUseCaseProvider = deleteSceneUseCaseProvider;
  }

  @Override
  public SceneSortViewModel get() {
    // The argument order must match newInstance's parameter list. All four types are distinct, so
    // a mismatch fails to compile rather than silently swapping dependencies.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalAutomationListUseCaseProvider.get(), sortSceneListUseCaseProvider.get(), deleteSceneUseCaseProvider.get());
  }

  public static SceneSortViewModel_Factory create(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<SortSceneListUseCase> sortSceneListUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider) {
    return new SceneSortViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalAutomationListUseCaseProvider, sortSceneListUseCaseProvider, deleteSceneUseCaseProvider);
  }

  /**
   * Builds a view model from use cases that are already in hand, for callers holding instances
   * rather than providers. It does no null checks of its own.
   */
  public static SceneSortViewModel newInstance(
      LoadNormalManualListUseCase loadNormalManualListUseCase,
      LoadNormalAutomationListUseCase loadNormalAutomationListUseCase,
      SortSceneListUseCase sortSceneListUseCase, DeleteSceneUseCase deleteSceneUseCase) {
    return new SceneSortViewModel(loadNormalManualListUseCase, loadNormalAutomationListUseCase, sortSceneListUseCase, deleteSceneUseCase);
  }
}
