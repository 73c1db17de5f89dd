/*
 * Builds ActionDatapointListViewModel instances from LoadActionDeviceDpListUseCase,
 * LoadActionGroupDpListUseCase, UpdateEditActionUseCase and LoadEditSceneUseCase. create wraps
 * four providers in a new factory. Each get() asks every provider for an instance and passes the
 * results to newInstance, which calls the view model constructor in that same order. Callers that
 * already hold the four use cases can call newInstance directly.
 */
package com.tuya.smart.scene.device.datapoint;

import com.tuya.smart.scene.core.domain.device.LoadActionDeviceDpListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadActionGroupDpListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActionDatapointListViewModel_Factory implements Factory<ActionDatapointListViewModel> {
  /**
   * The providers are stored unresolved; nothing is requested from them until get() runs, so
   * building the factory creates no use case.
   */
  private final Provider<LoadActionDeviceDpListUseCase> loadActionDeviceDpListUseCaseProvider;

  private final Provider<LoadActionGroupDpListUseCase> loadActionGroupDpListUseCaseProvider;

  private final Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  public ActionDatapointListViewModel_Factory(
      Provider<LoadActionDeviceDpListUseCase> loadActionDeviceDpListUseCaseProvider,
      Provider<LoadActionGroupDpListUseCase> loadActionGroupDpListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    this.loadActionDeviceDpListUseCaseProvider = loadActionDeviceDpListUseCaseProvider;
    this.loadActionGroupDpListUseCaseProvider = loadActionGroupDpListUseCaseProvider;
    this.updateEditActionUseCaseProvider = updateEditActionUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
  }

  @Override
  public ActionDatapointListViewModel get() {
    // Each call builds a new view model. Whether the use cases are shared between calls depends on
    // how each provider is scoped.
    return newInstance(loadActionDeviceDpListUseCaseProvider.get(), loadActionGroupDpListUseCaseProvider.get(), updateEditActionUseCaseProvider.get(), loadEditSceneUseCaseProvider.get());
  }

  public static ActionDatapointListViewModel_Factory create(
      Provider<LoadActionDeviceDpListUseCase> loadActionDeviceDpListUseCaseProvider,
      Provider<LoadActionGroupDpListUseCase> loadActionGroupDpListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider) {
    // Equivalent to calling the constructor; it gives callers a static way to obtain the factory.
    return new ActionDatapointListViewModel_Factory(loadActionDeviceDpListUseCaseProvider, loadActionGroupDpListUseCaseProvider, updateEditActionUseCaseProvider, loadEditSceneUseCaseProvider);
  }

  public static ActionDatapointListViewModel newInstance(
      LoadActionDeviceDpListUseCase loadActionDeviceDpListUseCase,
      LoadActionGroupDpListUseCase loadActionGroupDpListUseCase,
      UpdateEditActionUseCase updateEditActionUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase) {
    return new ActionDatapointListViewModel(loadActionDeviceDpListUseCase, loadActionGroupDpListUseCase, updateEditActionUseCase, loadEditSceneUseCase);
  }
}
