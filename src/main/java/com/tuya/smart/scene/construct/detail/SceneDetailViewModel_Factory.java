/*
 * Creates SceneDetailViewModel instances for Dagger from twenty providers, one per use case that
 * the view model's constructor takes. The providers are stored by the constructor or by create,
 * and none is resolved until get runs. get asks every provider for an instance, in field order,
 * and hands the twenty results to newInstance, which calls the view model constructor with them in
 * the same positional order. Code that already holds the use cases can call newInstance directly
 * and skip the providers.
 */
package com.tuya.smart.scene.construct.detail;

import com.tuya.smart.scene.core.domain.DeleteSceneUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.device.ValidateSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneChangeUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneDetailUseCase;
import com.tuya.smart.scene.core.domain.edit.NameUpdateEventUserCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.SaveEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.SortActionsUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateSceneExtConditionUseCase;
import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;
import com.tuya.smart.scene.core.domain.home.LoadSimpleSceneUseCase;
import com.tuya.smart.scene.core.domain.home.SwitchAutomationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can be used wherever a Provider of
 * SceneDetailViewModel is expected.
 */
public final class SceneDetailViewModel_Factory implements Factory<SceneDetailViewModel> {
  /**
   * Holds a provider rather than a use case, so a lookup happens on every get; this one supplies
   * the first constructor argument, and each later field supplies the next argument in order.
   */
  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider;

  private final Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider;

  /**
   * Fourth argument; like every field here it is final, so the factory cannot be rewired after
   * construction.
   */
  private final Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider;

  private final Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider;

  private final Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider;

  private final Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider;

  /**
   * Eighth argument of the constructor call made by get and newInstance.
   */
  private final Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider;

  private final Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider;

  /**
   * Tenth argument; counting fields from loadEditSceneUseCaseProvider gives each provider's
   * position in the constructor call.
   */
  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider;

  private final Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider;

  /**
   * Thirteenth argument; its use case is obtained only when get runs, not when the factory is
   * built.
   */
  private final Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider;

  private final Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider;

  /**
   * Fifteenth of the twenty providers; get calls it between switchAutomationUseCaseProvider and
   * removeConditionUseCaseProvider to keep the argument order.
   */
  private final Provider<ValidateSceneUseCase> validateSceneUseCaseProvider;

  private final Provider<RemoveConditionUseCase> removeConditionUseCaseProvider;

  private final Provider<RemoveActionUseCase> removeActionUseCaseProvider;

  /**
   * Eighteenth argument, followed only by the load-scene-change and load-icon-style providers.
   */
  private final Provider<SortActionsUseCase> sortActionsUseCaseProvider;

  private final Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider;

  /**
   * Twentieth and last provider, matching the final constructor parameter of SceneDetailViewModel.
   */
  private final Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no use case;
   * a null provider is not caught here and only surfaces as a NullPointerException when get
   * dereferences it.
   */
  public SceneDetailViewModel_Factory(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider,
      Provider<ValidateSceneUseCase> validateSceneUseCaseProvider,
      Provider<RemoveConditionUseCase> removeConditionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider,
      Provider<SortActionsUseCase> sortActionsUseCaseProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider) {
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditSceneUseCaseProvider = updateEditSceneUseCaseProvider;
    this.clearEditSceneUseCaseProvider = clearEditSceneUseCaseProvider;
    this.loadSceneDetailUseCaseProvider = loadSceneDetailUseCaseProvider;
    this.nameUpdateEventUserCaseProvider = nameUpdateEventUserCaseProvider;
    this.loadConditionAllUseCaseProvider = loadConditionAllUseCaseProvider;
    this.saveEditSceneUseCaseProvider = saveEditSceneUseCaseProvider;
    this.deleteSceneUseCaseProvider = deleteSceneUseCaseProvider;
    this.loadSimpleSceneUseCaseProvider = loadSimpleSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.loadConditionItemUseCaseProvider = loadConditionItemUseCaseProvider;
    this.updateSceneExtConditionUseCaseProvider = updateSceneExtConditionUseCaseProvider;
    this.generateIconStyleUseCaseProvider = generateIconStyleUseCaseProvider;
    this.switchAutomationUseCaseProvider = switchAutomationUseCaseProvider;
    this.validateSceneUseCaseProvider = validateSceneUseCaseProvider;
    this.removeConditionUseCaseProvider = removeConditionUseCaseProvider;
    this.removeActionUseCaseProvider = removeActionUseCaseProvider;
    this.sortActionsUseCaseProvider = sortActionsUseCaseProvider;
    this.loadSceneChangeUseCaseProvider = loadSceneChangeUseCaseProvider;
    // After this line every field is set; the class keeps no other state, so one factory can serve
    // any number of get calls.
    this.loadIconStyleUseCaseProvider = loadIconStyleUseCaseProvider;
  }

  /**
   * Produces a new SceneDetailViewModel on every call, since newInstance always constructs one.
   */
  @Override
  public SceneDetailViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order; if
    // one throws, the later providers are never called and no view model is built. Whether two
    // calls share use case instances depends on how each provider is scoped, not on this class.
    return newInstance(loadEditSceneUseCaseProvider.get(), updateEditSceneUseCaseProvider.get(), clearEditSceneUseCaseProvider.get(), loadSceneDetailUseCaseProvider.get(), nameUpdateEventUserCaseProvider.get(), loadConditionAllUseCaseProvider.get(), saveEditSceneUseCaseProvider.get(), deleteSceneUseCaseProvider.get(), loadSimpleSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), loadConditionItemUseCaseProvider.get(), updateSceneExtConditionUseCaseProvider.get(), generateIconStyleUseCaseProvider.get(), switchAutomationUseCaseProvider.get(), validateSceneUseCaseProvider.get(), removeConditionUseCaseProvider.get(), removeActionUseCaseProvider.get(), sortActionsUseCaseProvider.get(), loadSceneChangeUseCaseProvider.get(), loadIconStyleUseCaseProvider.get());
  }

  /**
   * Static entry point with the same parameters as the constructor; each call returns a new
   * factory, unlike the key factory in this package whose create returns one shared instance.
   */
  public static SceneDetailViewModel_Factory create(
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<LoadSceneDetailUseCase> loadSceneDetailUseCaseProvider,
      Provider<NameUpdateEventUserCase> nameUpdateEventUserCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<SaveEditSceneUseCase> saveEditSceneUseCaseProvider,
      Provider<DeleteSceneUseCase> deleteSceneUseCaseProvider,
      Provider<LoadSimpleSceneUseCase> loadSimpleSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<UpdateSceneExtConditionUseCase> updateSceneExtConditionUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider,
      Provider<SwitchAutomationUseCase> switchAutomationUseCaseProvider,
      Provider<ValidateSceneUseCase> validateSceneUseCaseProvider,
      Provider<RemoveConditionUseCase> removeConditionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider,
      Provider<SortActionsUseCase> sortActionsUseCaseProvider,
      Provider<LoadSceneChangeUseCase> loadSceneChangeUseCaseProvider,
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider) {
    // Passes the twenty providers through unchanged and in constructor parameter order.
    return new SceneDetailViewModel_Factory(loadEditSceneUseCaseProvider, updateEditSceneUseCaseProvider, clearEditSceneUseCaseProvider, loadSceneDetailUseCaseProvider, nameUpdateEventUserCaseProvider, loadConditionAllUseCaseProvider, saveEditSceneUseCaseProvider, deleteSceneUseCaseProvider, loadSimpleSceneUseCaseProvider, updateEditConditionUseCaseProvider, loadConditionItemUseCaseProvider, updateSceneExtConditionUseCaseProvider, generateIconStyleUseCaseProvider, switchAutomationUseCaseProvider, validateSceneUseCaseProvider, removeConditionUseCaseProvider, removeActionUseCaseProvider, sortActionsUseCaseProvider, loadSceneChangeUseCaseProvider, loadIconStyleUseCaseProvider);
  }

  /**
   * Builds the view model from ready use case instances without touching any provider; get goes
   * through here, so both paths pass arguments in one order.
   */
  public static SceneDetailViewModel newInstance(LoadEditSceneUseCase loadEditSceneUseCase,
      UpdateEditSceneUseCase updateEditSceneUseCase, ClearEditSceneUseCase clearEditSceneUseCase,
      LoadSceneDetailUseCase loadSceneDetailUseCase,
      NameUpdateEventUserCase nameUpdateEventUserCase,
      LoadConditionAllUseCase loadConditionAllUseCase,
      SaveEditSceneUseCase saveEditSceneUseCase, DeleteSceneUseCase deleteSceneUseCase,
      LoadSimpleSceneUseCase loadSimpleSceneUseCase,
      UpdateEditConditionUseCase updateEditConditionUseCase,
      LoadConditionItemUseCase loadConditionItemUseCase,
      UpdateSceneExtConditionUseCase updateSceneExtConditionUseCase,
      GenerateIconStyleUseCase generateIconStyleUseCase,
      SwitchAutomationUseCase switchAutomationUseCase, ValidateSceneUseCase validateSceneUseCase,
      RemoveConditionUseCase removeConditionUseCase, RemoveActionUseCase removeActionUseCase,
      SortActionsUseCase sortActionsUseCase, LoadSceneChangeUseCase loadSceneChangeUseCase,
      LoadIconStyleUseCase loadIconStyleUseCase) {
    // All twenty parameter types differ, so if the view model constructor reorders or changes its
    // parameters this call stops compiling instead of silently passing a use case to the wrong
    // slot.
    return new SceneDetailViewModel(loadEditSceneUseCase, updateEditSceneUseCase, clearEditSceneUseCase, loadSceneDetailUseCase, nameUpdateEventUserCase, loadConditionAllUseCase, saveEditSceneUseCase, deleteSceneUseCase, loadSimpleSceneUseCase, updateEditConditionUseCase, loadConditionItemUseCase, updateSceneExtConditionUseCase, generateIconStyleUseCase, switchAutomationUseCase, validateSceneUseCase, removeConditionUseCase, removeActionUseCase, sortActionsUseCase, loadSceneChangeUseCase, loadIconStyleUseCase);
  }
}
