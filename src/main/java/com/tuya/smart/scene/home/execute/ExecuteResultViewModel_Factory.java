/*
 * Dagger factory that builds ExecuteResultViewModel from four use-case providers: loading an
 * execution result, loading a simple scene, loading scene details and releasing a device monitor.
 * get resolves every provider on each call and hands the values, in constructor order, to
 * newInstance. create only wraps the providers and resolves nothing until get runs.
 */
package com.tuya.smart.scene.home.execute;

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.execute.LoadExecuteResultUseCase;
import com.tuya.smart.scene.core.domain.execute.ReleaseDeviceMonitorUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExecuteResultViewModel_Factory implements Factory<ExecuteResultViewModel> {
  private final Provider<LoadExecuteResultUseCase> loadExecuteResultUseCaseProvider;

  private final Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<ReleaseDeviceMonitorUseCase> releaseDeviceMonitorUseCaseProvider;

  public ExecuteResultViewModel_Factory(
      Provider<LoadExecuteResultUseCase> loadExecuteResultUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<ReleaseDeviceMonitorUseCase> releaseDeviceMonitorUseCaseProvider) {
    this.loadExecuteResultUseCaseProvider = loadExecuteResultUseCaseProvider;
    this.loadSimpleSceneUseCaseProvider = loadSimpleSceneUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.releaseDeviceMonitorUseCaseProvider = releaseDeviceMonitorUseCaseProvider;
  }

  @Override
  public ExecuteResultViewModel get() {
    // Each provider's get runs on every call, so each new ViewModel receives whatever instances
    // the underlying bindings supply, fresh or scoped.
    return newInstance(loadExecuteResultUseCaseProvider.get(), loadSimpleSceneUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), releaseDeviceMonitorUseCaseProvider.get());
  }

  public static ExecuteResultViewModel_Factory create(
      Provider<LoadExecuteResultUseCase> loadExecuteResultUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<ReleaseDeviceMonitorUseCase> releaseDeviceMonitorUseCaseProvider) {
    return new ExecuteResultViewModel_Factory(loadExecuteResultUseCaseProvider, loadSimpleSceneUseCaseProvider, loadSceneDetailUseCaseProvider, releaseDeviceMonitorUseCaseProvider);
  }

  /**
   * Builds the ViewModel straight from use cases that are already resolved. get delegates here, so
   * a change to the ViewModel constructor must be matched in this signature, the provider fields,
   * the constructor and create.
   */
  public static ExecuteResultViewModel newInstance(
      LoadExecuteResultUseCase loadExecuteResultUseCase,
      LoadSimpleSceneUseCase loadSimpleSceneUseCase,
      LoadSceneDetailUseCase loadSceneDetailUseCase,
      ReleaseDeviceMonitorUseCase releaseDeviceMonitorUseCase) {
    return new ExecuteResultViewModel(loadExecuteResultUseCase, loadSimpleSceneUseCase, loadSceneDetailUseCase, releaseDeviceMonitorUseCase);
  }
}
