/*
 * Builds SceneExtensionInfoViewModel instances for Dagger from four use cases. Two come from the
 * edit domain: loading the scene being edited and updating its extension condition. The other two
 * load and generate icon styles. The factory stores one provider per dependency. get() resolves
 * all four and passes them to newInstance, which calls the view model constructor. The icon style
 * pair is the same pair of use case types that IconStyleViewModel_Factory wires.
 */
package com.tuya.smart.scene.construct.extension;

import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SceneExtensionInfoViewModel_Factory implements Factory<SceneExtensionInfoViewModel> {
  /**
   * Each provider field is final and set once in the constructor; none is resolved until get()
   * runs.
   */
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider;

  private final Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider;

  private final Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider;

  public SceneExtensionInfoViewModel_Factory(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateSceneExtConditionUseCaseProvider = updateSceneExtConditionUseCaseProvider;
    this.generateIconStyleUseCaseProvider = generateIconStyleUseCaseProvider;
    this.loadIconStyleUseCaseProvider = loadIconStyleUseCaseProvider;
  }

  @Override
  public SceneExtensionInfoViewModel get() {
    // All four providers are queried on every call, so separate view models get shared or separate
    // use cases depending on the provider bindings. The argument order is load scene, update
    // condition, generate icon, load icon. This order must match newInstance and the constructor,
    // since parameters of different types cannot be swapped silently only as long as the types
    // differ.
    return newInstance(loadEditSceneUseCaseProvider.get(), updateSceneExtConditionUseCaseProvider.get(), generateIconStyleUseCaseProvider.get(), loadIconStyleUseCaseProvider.get());
  }

  public static SceneExtensionInfoViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider) {
    // Creates a new factory on each call; nothing is cached, so callers that want reuse must keep
    // the result.
    return new SceneExtensionInfoViewModel_Factory(loadEditSceneUseCaseProvider, updateSceneExtConditionUseCaseProvider, generateIconStyleUseCaseProvider, loadIconStyleUseCaseProvider);
  }

  public static SceneExtensionInfoViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase,
      GenerateIconStyleUseCase generateIconStyleUseCase, LoadIconStyleUseCase loadIconStyleUseCase) {
    // The constructor takes the generate use case before the load one, which is the reverse of the
    // order used in IconStyleViewModel.
    return new SceneExtensionInfoViewModel(loadEditSceneUseCase, updateSceneExtConditionUseCase, generateIconStyleUseCase, loadIconStyleUseCase);
  }
}
