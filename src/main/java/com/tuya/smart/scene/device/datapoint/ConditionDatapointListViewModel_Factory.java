/*
 * Builds ConditionDatapointListViewModel instances from LoadConditionDeviceDpListUseCase,
 * LoadEditSceneUseCase and UpdateEditConditionUseCase. create stores three providers in a new
 * factory. Each get() resolves all three and passes them to newInstance, which calls the view
 * model constructor in that same order. Callers that already hold the use cases can call
 * newInstance directly.
 */
package com.tuya.smart.scene.device.datapoint;

import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConditionDatapointListViewModel_Factory implements Factory<ConditionDatapointListViewModel> {
  /**
   * The providers are kept unresolved until get() runs, so building the factory creates no use
   * case.
   */
  private final Provider<LoadConditionDeviceDpListUseCase> loadConditionDeviceDpListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  public ConditionDatapointListViewModel_Factory(
      Provider<LoadConditionDeviceDpListUseCase> loadConditionDeviceDpListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider) {
    this.loadConditionDeviceDpListUseCaseProvider = loadConditionDeviceDpListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
  }

  @Override
  public ConditionDatapointListViewModel get() {
    // Every call returns a new view model. Whether the use cases are shared across calls depends
    // on each provider's scope.
    return newInstance(loadConditionDeviceDpListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get());
  }

  public static ConditionDatapointListViewModel_Factory create(
      Provider<LoadConditionDeviceDpListUseCase> loadConditionDeviceDpListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider) {
    // Equivalent to the constructor; it gives callers a static way to obtain the factory.
    return new ConditionDatapointListViewModel_Factory(loadConditionDeviceDpListUseCaseProvider, loadEditSceneUseCaseProvider, updateEditConditionUseCaseProvider);
  }

  public static ConditionDatapointListViewModel newInstance(
      LoadConditionDeviceDpListUseCase loadConditionDeviceDpListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase) {
    return new ConditionDatapointListViewModel(loadConditionDeviceDpListUseCase, loadEditSceneUseCase, updateEditConditionUseCase);
  }
}
