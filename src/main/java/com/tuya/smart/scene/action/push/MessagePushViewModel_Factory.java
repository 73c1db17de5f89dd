/*
 * Builds MessagePushViewModel instances for Dagger from seven use-case providers. The constructor,
 * or the static create, only stores the providers. Each get call asks every provider for a value,
 * in a fixed order, and passes the values to newInstance, which calls the view-model constructor.
 * Whether those values are new objects or shared ones is decided by the providers' own bindings,
 * not by this class.
 */
package com.tuya.smart.scene.action.push;

import com.tuya.smart.scene.core.domain.action.LoadMobilePushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsPushUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessagePushViewModel_Factory implements Factory<MessagePushViewModel> {
  /**
   * Providers are stored instead of resolved use cases so that resolution happens at each get
   * call, not when the factory is built.
   */
  private final Provider<LoadPushListUseCase> loadPushListUseCaseProvider;

  private final Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider;

  private final Provider<LoadMobilePushUseCase> loadMobilePushUseCaseProvider;

  private final Provider<LoadSmsPushUseCase> loadSmsPushUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider;

  private final Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider;

  /**
   * Only stores the seven providers; nothing is resolved or null-checked here, so a bad provider
   * fails only when get runs.
   */
  public MessagePushViewModel_Factory(Provider<LoadPushListUseCase> loadPushListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadMobilePushUseCase> loadMobilePushUseCaseProvider,
      Provider<LoadSmsPushUseCase> loadSmsPushUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider,
      Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider) {
    this.loadPushListUseCaseProvider = loadPushListUseCaseProvider;
    this.updateEditActionUseCaseProvider = updateEditActionUseCaseProvider;
    this.loadMobilePushUseCaseProvider = loadMobilePushUseCaseProvider;
    this.loadSmsPushUseCaseProvider = loadSmsPushUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.loadMobileStatusUseCaseProvider = loadMobileStatusUseCaseProvider;
    this.loadSmsStatusUseCaseProvider = loadSmsStatusUseCaseProvider;
  }

  /**
   * Resolves all seven providers on every call and returns a new view model each time; any
   * exception from a provider propagates and no view model is built.
   */
  @Override
  public MessagePushViewModel get() {
    return newInstance(loadPushListUseCaseProvider.get(), updateEditActionUseCaseProvider.get(), loadMobilePushUseCaseProvider.get(), loadSmsPushUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), loadMobileStatusUseCaseProvider.get(), loadSmsStatusUseCaseProvider.get());
  }

  /**
   * Static counterpart of the constructor; it returns a new factory on each call rather than a
   * cached one.
   */
  public static MessagePushViewModel_Factory create(
      Provider<LoadPushListUseCase> loadPushListUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<LoadMobilePushUseCase> loadMobilePushUseCaseProvider,
      Provider<LoadSmsPushUseCase> loadSmsPushUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider,
      Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider) {
    return new MessagePushViewModel_Factory(loadPushListUseCaseProvider, updateEditActionUseCaseProvider, loadMobilePushUseCaseProvider, loadSmsPushUseCaseProvider, loadEditSceneUseCaseProvider, loadMobileStatusUseCaseProvider, loadSmsStatusUseCaseProvider);
  }

  /**
   * Builds the view model directly from use cases that are already resolved, with no null checks.
   * The arguments must follow the constructor's parameter order. Because every parameter has a
   * different type, a mismatch would not compile.
   */
  public static MessagePushViewModel newInstance(LoadPushListUseCase loadPushListUseCase,
      UpdateEditActionUseCase updateEditActionUseCase,
      LoadMobilePushUseCase loadMobilePushUseCase, LoadSmsPushUseCase loadSmsPushUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase, LoadMobileStatusUseCase loadMobileStatusUseCase,
      LoadSmsStatusUseCase loadSmsStatusUseCase) {
    return new MessagePushViewModel(loadPushListUseCase, updateEditActionUseCase, loadMobilePushUseCase, loadSmsPushUseCase, loadEditSceneUseCase, loadMobileStatusUseCase, loadSmsStatusUseCase);
  }
}
