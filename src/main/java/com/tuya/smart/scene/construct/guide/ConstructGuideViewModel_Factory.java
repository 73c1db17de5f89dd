/*
 * Dagger factory that builds ConstructGuideViewModel from eight providers: seven scene use cases
 * and a Context. The constructor, or the static create, only stores the providers. Each get call
 * asks every provider for a value and passes the values, in a fixed order, to newInstance, which
 * calls the view model constructor. Code that already holds the dependencies can skip the
 * providers and call newInstance directly.
 */
package com.tuya.smart.scene.construct.guide;

import android.content.Context;

import com.tuya.smart.scene.core.domain.condition.LoadConditionAllUseCase;
import com.tuya.smart.scene.core.domain.condition.LoadConditionItemUseCase;
import com.tuya.smart.scene.core.domain.edit.ClearEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadEditSceneUseCase;
import com.tuya.smart.scene.core.domain.edit.LoadSceneCreateLimitUseCase;
import com.tuya.smart.scene.core.domain.edit.UpdateEditConditionUseCase;
import com.tuya.smart.scene.core.domain.recommend.LoadRecommendListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConstructGuideViewModel_Factory implements Factory<ConstructGuideViewModel> {
  // There is one provider per view model constructor argument. Each is final and never replaced,
  // so every get call reads from the same sources.
  private final Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider;

  private final Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider;

  private final Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider;

  private final Provider<LoadSceneCreateLimitUseCase> loadSceneCreateLimitUseCaseProvider;

  private final Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider;

  private final Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider;

  private final Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider;

  private final Provider<Context> contextProvider;

  // Stores the providers without calling them, so no dependency is resolved until get runs.
  public ConstructGuideViewModel_Factory(
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<LoadSceneCreateLimitUseCase> loadSceneCreateLimitUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<Context> contextProvider) {
    this.loadRecommendListUseCaseProvider = loadRecommendListUseCaseProvider;
    this.loadConditionItemUseCaseProvider = loadConditionItemUseCaseProvider;
    this.loadConditionAllUseCaseProvider = loadConditionAllUseCaseProvider;
    this.loadSceneCreateLimitUseCaseProvider = loadSceneCreateLimitUseCaseProvider;
    this.loadEditSceneUseCaseProvider = loadEditSceneUseCaseProvider;
    this.updateEditConditionUseCaseProvider = updateEditConditionUseCaseProvider;
    this.clearEditSceneUseCaseProvider = clearEditSceneUseCaseProvider;
    this.contextProvider = contextProvider;
  }

  // Resolves all eight providers on each call and returns a new view model every time. Whether the
  // use cases are shared between view models depends on how each provider is scoped, since
  // Provider.get may return either a cached or a fresh object.
  @Override
  public ConstructGuideViewModel get() {
    // Java evaluates the arguments left to right, so a provider that throws stops the providers
    // after it from being asked.
    return newInstance(loadRecommendListUseCaseProvider.get(), loadConditionItemUseCaseProvider.get(), loadConditionAllUseCaseProvider.get(), loadSceneCreateLimitUseCaseProvider.get(), loadEditSceneUseCaseProvider.get(), updateEditConditionUseCaseProvider.get(), clearEditSceneUseCaseProvider.get(), contextProvider.get());
  }

  // Static equivalent of the constructor for wiring code. It returns a new factory on every call
  // rather than a cached one.
  public static ConstructGuideViewModel_Factory create(
      Provider<LoadRecommendListUseCase> loadRecommendListUseCaseProvider,
      Provider<LoadConditionItemUseCase> loadConditionItemUseCaseProvider,
      Provider<LoadConditionAllUseCase> loadConditionAllUseCaseProvider,
      Provider<LoadSceneCreateLimitUseCase> loadSceneCreateLimitUseCaseProvider,
      Provider<LoadEditSceneUseCase> loadEditSceneUseCaseProvider,
      Provider<UpdateEditConditionUseCase> updateEditConditionUseCaseProvider,
      Provider<ClearEditSceneUseCase> clearEditSceneUseCaseProvider,
      Provider<Context> contextProvider) {
    return new ConstructGuideViewModel_Factory(loadRecommendListUseCaseProvider, loadConditionItemUseCaseProvider, loadConditionAllUseCaseProvider, loadSceneCreateLimitUseCaseProvider, loadEditSceneUseCaseProvider, updateEditConditionUseCaseProvider, clearEditSceneUseCaseProvider, contextProvider);
  }

  // Direct construction from already resolved arguments. The argument order must match the view
  // model constructor, starting with the recommend-list use case and ending with the Context.
  public static ConstructGuideViewModel newInstance(LoadRecommendListUseCase loadRecommendListUseCase,
      LoadConditionItemUseCase loadConditionItemUseCase,
      LoadConditionAllUseCase loadConditionAllUseCase,
      LoadSceneCreateLimitUseCase loadSceneCreateLimitUseCase,
      LoadEditSceneUseCase loadEditSceneUseCase, UpdateEditConditionUseCase updateEditConditionUseCase,
      ClearEditSceneUseCase clearEditSceneUseCase, Context context) {
    return new ConstructGuideViewModel(loadRecommendListUseCase, loadConditionItemUseCase, loadConditionAllUseCase, loadSceneCreateLimitUseCase, loadEditSceneUseCase, updateEditConditionUseCase, clearEditSceneUseCase, context);
  }
}
