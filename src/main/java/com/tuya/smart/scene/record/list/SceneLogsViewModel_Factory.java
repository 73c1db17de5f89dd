/*
 * Builds SceneLogsViewModel instances for Dagger from three providers: one for the scene log list
 * use case, one for loading scene details, and one for the log detail list use case. create stores
 * the providers in a new factory, get draws one value from each, and newInstance passes them to
 * the constructor in that fixed order.
 */
package com.tuya.smart.scene.record.list;

import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogDetailListUseCase;
import com.tuya.smart.scene.core.domain.log.SceneLogsListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneLogsViewModel_Factory implements Factory<SceneLogsViewModel> {
  /**
   * Each provider is held as given and only read inside get, so no use case is fetched before a
   * view model is requested.
   */
  private final Provider<SceneLogsListUseCase> sceneLogsListUseCaseProvider;

  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<SceneLogDetailListUseCase> sceneLogDetailListUseCaseProvider;

  public SceneLogsViewModel_Factory(Provider<SceneLogsListUseCase> sceneLogsListUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<SceneLogDetailListUseCase> sceneLogDetailListUseCaseProvider) {
    this.sceneLogsListUseCaseProvider = sceneLogsListUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.sceneLogDetailListUseCaseProvider = sceneLogDetailListUseCaseProvider;
  }

  @Override
  public SceneLogsViewModel get() {
    // Each call builds a new view model and asks every provider again; the arguments must follow
    // the constructor's parameter order.
    return newInstance(sceneLogsListUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), sceneLogDetailListUseCaseProvider.get());
  }

  public static SceneLogsViewModel_Factory create(
      Provider<SceneLogsListUseCase> sceneLogsListUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<SceneLogDetailListUseCase> sceneLogDetailListUseCaseProvider) {
    return new SceneLogsViewModel_Factory(sceneLogsListUseCaseProvider, loadSceneDetailUseCaseProvider, sceneLogDetailListUseCaseProvider);
  }

  public static SceneLogsViewModel newInstance(SceneLogsListUseCase sceneLogsListUseCase,
      LoadSceneDetailUseCase loadSceneDetailUseCase,
      SceneLogDetailListUseCase sceneLogDetailListUseCase) {
    return new SceneLogsViewModel(sceneLogsListUseCase, loadSceneDetailUseCase, sceneLogDetailListUseCase);
  }
}
