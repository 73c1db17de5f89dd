/*
 * Builds DeviceChooseViewModel for Dagger from six dependencies. Four are device-list loaders for
 * conditions, locks, faces and actions, one loads the scene being edited, and one is an Android
 * Context. The constructor stores one provider per dependency. Each get() pulls a value from every
 * provider and passes them in a fixed order to newInstance, which forwards them to the view model
 * constructor. create and newInstance take their arguments in that same order, so adding or
 * reordering a dependency means updating every one of these signatures together.
 */
package com.tuya.smart.scene.device.choose;

import android.content.Context;

import com.tuya.smart.scene.core.domain.device.LoadActionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadConditionDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadFaceDeviceListUseCase;
import com.tuya.smart.scene.core.domain.device.LoadLockDeviceListUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceChooseViewModel_Factory implements Factory<DeviceChooseViewModel> {
  private final Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider;

  private final Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider;

  private final Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider;

  private final Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  /**
   * Which Context is supplied depends on the binding for Context in the graph; this factory passes
   * along whatever that provider returns.
   */
  private final Provider<Context> contextProvider;

  public DeviceChooseViewModel_Factory(
      Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider,
      Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider,
      Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider,
      Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<Context> contextProvider) {
    this.loadConditionDeviceListUseCaseProvider = loadConditionDeviceListUseCaseProvider;
    this.loadLockDeviceListUseCaseProvider = loadLockDeviceListUseCaseProvider;
    this.loadFaceDeviceListUseCaseProvider = loadFaceDeviceListUseCaseProvider;
    this.loadActionDeviceListUseCaseProvider = loadActionDeviceListUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceChooseViewModel get() {
    // All six providers are read on every call, even if the view model later uses only some of
    // them, so any provider that is costly to call adds that cost to each view model created.
    return newInstance(loadConditionDeviceListUseCaseProvider.get(), loadLockDeviceListUseCaseProvider.get(), loadFaceDeviceListUseCaseProvider.get(), loadActionDeviceListUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), contextProvider.get());
  }

  public static DeviceChooseViewModel_Factory create(
      Provider<LoadConditionDeviceListUseCase> loadConditionDeviceListUseCaseProvider,
      Provider<LoadLockDeviceListUseCase> loadLockDeviceListUseCaseProvider,
      Provider<LoadFaceDeviceListUseCase> loadFaceDeviceListUseCaseProvider,
      Provider<LoadActionDeviceListUseCase> loadActionDeviceListUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<Context> contextProvider) {
    return new DeviceChooseViewModel_Factory(loadConditionDeviceListUseCaseProvider, loadLockDeviceListUseCaseProvider, loadFaceDeviceListUseCaseProvider, loadActionDeviceListUseCaseProvider, loadEditSceneUseCaseProvider, contextProvider);
  }

  /**
   * The arguments go to the constructor unchanged and in the same positions, so two use-case
   * parameters of distinct types cannot be swapped without a compile error.
   */
  public static DeviceChooseViewModel newInstance(
      LoadConditionDeviceListUseCase loadConditionDeviceListUseCase,
      LoadLockDeviceListUseCase loadLockDeviceListUseCase,
      LoadFaceDeviceListUseCase loadFaceDeviceListUseCase,
      LoadActionDeviceListUseCase loadActionDeviceListUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase, Context context) {
    return new DeviceChooseViewModel(loadConditionDeviceListUseCase, loadLockDeviceListUseCase, loadFaceDeviceListUseCase, loadActionDeviceListUseCase, loadEditSceneUseCase, context);
  }
}
