/*
 * Builds RecommendDetailViewModel instances for Dagger from eighteen dependency providers:
 * seventeen use cases covering recommendation detail, saving, editing scenes and actions, and list
 * refreshes, plus an Android Context. The providers are stored at construction, and each call to
 * get pulls one value from every provider and passes them to newInstance, which calls the
 * ViewModel constructor in a fixed argument order. create is the static entry point Dagger uses to
 * build the factory, and newInstance lets code that already holds the dependencies construct the
 * ViewModel directly. No state is shared beyond the stored providers.
 */
package com.tuya.smart.scene.recommend.detail;

import android.content.Context;

import com.tuya.smart.scene.core.domain.action.LoadMobileStatusUseCase;
import com.tuya.smart.scene.core.domain.action.LoadPushListUseCase;
import com.tuya.smart.scene.core.domain.action.LoadSmsStatusUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.RemoveActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditActionUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditSceneUseCase;
import com.tuya.smart.scene.core.domain.home.RefreshNormalListUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadDeviceRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadOemProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadProductUrlUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendDetailUseCase;
import com.tuya.smart.scene.core.domain.recommend.RefreshRecommendListUseCase;
import com.tuya.smart.scene.core.domain.recommend.SaveRecommendUseCase;
import com.tuya.smart.scene.core.domain.recommend.UnlikeDetailRecommendUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory so the ViewModel can be supplied wherever a Provider of it is
 * expected.
 */
public final class RecommendDetailViewModel_Factory implements Factory<RecommendDetailViewModel> {
  /**
   * Each field holds a provider rather than a value, so dependencies are resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<SaveRecommendUseCase> saveRecommendUseCaseProvider;

  private final Provider<UnlikeDetailRecommendUseCase> unlikeDetailRecommendUseCaseProvider;

  private final Provider<LoadRecommendDetailUseCase> loadRecommendDetailUseCaseProvider;

  private final Provider<LoadDeviceRecommendDetailUseCase> loadDeviceRecommendDetailUseCaseProvider;

  private final Provider<LoadPushListUseCase> loadPushListUseCaseProvider;

  private final Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider;

  private final Provider<LoadOemProductUrlUseCase> loadOemProductUrlUseCaseProvider;

  private final Provider<LoadProductUrlUseCase> loadProductUrlUseCaseProvider;

  private final Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider;

  private final Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider;

  private final Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider;

  private final Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider;

  private final Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider;

  private final Provider<RemoveActionUseCase> removeActionUseCaseProvider;

  /**
   * The only dependency that is not a use case; whatever Context this provider returns is handed
   * to the ViewModel on every get.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider;

  /**
   * Stores the providers only and calls none of them, so building the factory triggers no
   * dependency creation.
   */
  public RecommendDetailViewModel_Factory(
      Provider<SaveRecommendUseCase> saveRecommendUseCaseProvider,
      Provider<UnlikeDetailRecommendUseCase> unlikeDetailRecommendUseCaseProvider,
      Provider<LoadRecommendDetailUseCase> loadRecommendDetailUseCaseProvider,
      Provider<LoadDeviceRecommendDetailUseCase> loadDeviceRecommendDetailUseCaseProvider,
      Provider<LoadPushListUseCase> loadPushListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<LoadOemProductUrlUseCase> loadOemProductUrlUseCaseProvider,
      Provider<LoadProductUrlUseCase> loadProductUrlUseCaseProvider,
      Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider,
      Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider, Provider<Context> contextProvider,
      Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider) {
    this.saveRecommendUseCaseProvider = saveRecommendUseCaseProvider;
    this.unlikeDetailRecommendUseCaseProvider = unlikeDetailRecommendUseCaseProvider;
    this.loadRecommendDetailUseCaseProvider = loadRecommendDetailUseCaseProvider;
    this.loadDeviceRecommendDetailUseCaseProvider = loadDeviceRecommendDetailUseCaseProvider;
    this.loadPushListUseCaseProvider = loadPushListUseCaseProvider;
    this.refreshRecommendListUseCaseProvider = refreshRecommendListUseCaseProvider;
    this.loadOemProductUrlUseCaseProvider = loadOemProductUrlUseCaseProvider;
    this.loadProductUrlUseCaseProvider = loadProductUrlUseCaseProvider;
    this.loadMobileStatusUseCaseProvider = loadMobileStatusUseCaseProvider;
    this.loadSmsStatusUseCaseProvider = loadSmsStatusUseCaseProvider;
    this.updateEditSceneUseCaseProvider = updateEditSceneUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.loadConditionAllUseCaseProvider = loadConditionAllUseCaseProvider;
    this.clearEditSceneUseCaseProvider = clearEditSceneUseCaseProvider;
    this.updateEditActionUseCaseProvider = updateEditActionUseCaseProvider;
    this.removeActionUseCaseProvider = removeActionUseCaseProvider;
    this.contextProvider = contextProvider;
    this.refreshNormalListUseCaseProvider = refreshNormalListUseCaseProvider;
  }

  /**
   * Every call builds a new RecommendDetailViewModel; whether its dependencies are new as well
   * depends on what each provider returns, which this class does not control.
   */
  @Override
  public RecommendDetailViewModel get() {
    // Providers are queried left to right in constructor order, so any dependency that fails to
    // resolve throws here before the ViewModel is built.
    return newInstance(saveRecommendUseCaseProvider.get(), unlikeDetailRecommendUseCaseProvider.get(), loadRecommendDetailUseCaseProvider.get(), loadDeviceRecommendDetailUseCaseProvider.get(), loadPushListUseCaseProvider.get(), refreshRecommendListUseCaseProvider.get(), loadOemProductUrlUseCaseProvider.get(), loadProductUrlUseCaseProvider.get(), loadMobileStatusUseCaseProvider.get(), loadSmsStatusUseCaseProvider.get(), updateEditSceneUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), loadConditionAllUseCaseProvider.get(), clearEditSceneUseCaseProvider.get(), updateEditActionUseCaseProvider.get(), removeActionUseCaseProvider.get(), contextProvider.get(), refreshNormalListUseCaseProvider.get());
  }

  /**
   * Static factory method equivalent to the constructor; it takes the providers in the same order
   * and returns a new factory on each call.
   */
  public static RecommendDetailViewModel_Factory create(
      Provider<SaveRecommendUseCase> saveRecommendUseCaseProvider,
      Provider<UnlikeDetailRecommendUseCase> unlikeDetailRecommendUseCaseProvider,
      Provider<LoadRecommendDetailUseCase> loadRecommendDetailUseCaseProvider,
      Provider<LoadDeviceRecommendDetailUseCase> loadDeviceRecommendDetailUseCaseProvider,
      Provider<LoadPushListUseCase> loadPushListUseCaseProvider,
      Provider<RefreshRecommendListUseCase> refreshRecommendListUseCaseProvider,
      Provider<LoadOemProductUrlUseCase> loadOemProductUrlUseCaseProvider,
      Provider<LoadProductUrlUseCase> loadProductUrlUseCaseProvider,
      Provider<LoadMobileStatusUseCase> loadMobileStatusUseCaseProvider,
      Provider<LoadSmsStatusUseCase> loadSmsStatusUseCaseProvider,
      Provider<UpdateEditSceneUseCase> updateEditSceneUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<UpdateEditActionUseCase> updateEditActionUseCaseProvider,
      Provider<RemoveActionUseCase> removeActionUseCaseProvider, Provider<Context> contextProvider,
      Provider<RefreshNormalListUseCase> refreshNormalListUseCaseProvider) {
    // The argument order here must stay identical to the constructor's parameter list.
    return new RecommendDetailViewModel_Factory(saveRecommendUseCaseProvider, unlikeDetailRecommendUseCaseProvider, loadRecommendDetailUseCaseProvider, loadDeviceRecommendDetailUseCaseProvider, loadPushListUseCaseProvider, refreshRecommendListUseCaseProvider, loadOemProductUrlUseCaseProvider, loadProductUrlUseCaseProvider, loadMobileStatusUseCaseProvider, loadSmsStatusUseCaseProvider, updateEditSceneUseCaseProvider, loadEditSceneUseCaseProvider, loadConditionAllUseCaseProvider, clearEditSceneUseCaseProvider, updateEditActionUseCaseProvider, removeActionUseCaseProvider, contextProvider, refreshNormalListUseCaseProvider);
  }

  /**
   * Bypasses the providers entirely: callers pass ready-made dependencies, which is also the path
   * get takes after resolving them.
   */
  public static RecommendDetailViewModel newInstance(SaveRecommendUseCase saveRecommendUseCase,
      UnlikeDetailRecommendUseCase unlikeDetailRecommendUseCase,
      LoadRecommendDetailUseCase loadRecommendDetailUseCase,
      LoadDeviceRecommendDetailUseCase loadDeviceRecommendDetailUseCase,
      LoadPushListUseCase loadPushListUseCase,
      RefreshRecommendListUseCase refreshRecommendListUseCase,
      LoadOemProductUrlUseCase loadOemProductUrlUseCase,
      LoadProductUrlUseCase loadProductUrlUseCase, LoadMobileStatusUseCase loadMobileStatusUseCase,
      LoadSmsStatusUseCase loadSmsStatusUseCase, UpdateEditSceneUseCase updateEditSceneUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase,
      LoadConditionAllUseCase loadConditionAllUseCase,
      ClearEditSceneUseCase clearEditSceneUseCase,
      UpdateEditActionUseCase updateEditActionUseCase,
      RemoveActionUseCase removeActionUseCase, Context context,
      RefreshNormalListUseCase refreshNormalListUseCase) {
    // The argument order mirrors RecommendDetailViewModel's constructor, so a change to that
    // constructor's parameters must be reflected here, in get and in create.
    return new RecommendDetailViewModel(saveRecommendUseCase, unlikeDetailRecommendUseCase, loadRecommendDetailUseCase, loadDeviceRecommendDetailUseCase, loadPushListUseCase, refreshRecommendListUseCase, loadOemProductUrlUseCase, loadProductUrlUseCase, loadMobileStatusUseCase, loadSmsStatusUseCase, updateEditSceneUseCase, loadEditSceneUseCase, loadConditionAllUseCase, clearEditSceneUseCase, updateEditActionUseCase, removeActionUseCase, context, refreshNormalListUseCase);
  }
}
