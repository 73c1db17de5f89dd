/*
 * Builds ChooseLinkageViewModel instances from four use-case providers. The constructor and
 * create() only store the providers, and nothing is resolved until get(). get() fetches one value
 * from each provider and passes them to newInstance(). newInstance() can also be called directly
 * with concrete use cases, which bypasses the providers.
 */
package com.tuya.smart.scene.action.linkage;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalAutomationListFromNetUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListFromNetUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseLinkageViewModel_Factory implements Factory<ChooseLinkageViewModel> {
  /**
   * Each provider is held for the factory's lifetime and is queried once per get() call, so it may
   * be asked many times.
   */
  private final Provider<LoadNormalManualListFromNetUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<LoadNormalAutomationListFromNetUseCase> loadNormalAutomationListUseCaseProvider;

  private final Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  public ChooseLinkageViewModel_Factory(
      Provider<LoadNormalManualListFromNetUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListFromNetUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.loadNormalAutomationListUseCaseProvider = loadNormalAutomationListUseCaseProvider;
    this.updateEditActionUseCaseProvider = updateEditActionUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  @Override
  public ChooseLinkageViewModel get() {
    // Providers are resolved left to right in the constructor's parameter order. All four
    // parameters have distinct types, so a reordering mismatch fails to compile rather than
    // passing a dependency to the wrong parameter.
    return newInstance(loadNormalManualListUseCaseProvider.get(), loadNormalAutomationListUseCaseProvider.get(), updateEditActionUseCaseProvider.get(), loadEditSceneUseCaseProvider.get());
  }

  public static ChooseLinkageViewModel_Factory create(
      Provider<LoadNormalManualListFromNetUseCase> loadNormalManualListUseCaseProvider,
      Provider<LoadNormalAutomationListFromNetUseCase> loadNormalAutomationListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    // Creates a new factory on every call, with no caching. The key factories in this package
    // differ: they reuse a single instance.
    return new ChooseLinkageViewModel_Factory(loadNormalManualListUseCaseProvider, loadNormalAutomationListUseCaseProvider, updateEditActionUseCaseProvider, loadEditSceneUseCaseProvider);
  }

  public static ChooseLinkageViewModel newInstance(
      LoadNormalManualListFromNetUseCase loadNormalManualListUseCase,
      LoadNormalAutomationListFromNetUseCase loadNormalAutomationListUseCase,
      UpdateEditActionUseCase updateEditActionUseCase, LoadEditSceneUseCase loadEditSceneUseCase) {
    // Passes the arguments through unchanged, so a null use case reaches the view model
    // constructor as is.
    return new ChooseLinkageViewModel(loadNormalManualListUseCase, loadNormalAutomationListUseCase, updateEditActionUseCase, loadEditSceneUseCase);
  }
}
