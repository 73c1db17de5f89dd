/*
 * Sets three fields on an already built SceneAppWidget. injectMembers takes one value from each
 * stored provider and writes it through a static inject method per field. Those static methods can
 * also be called alone to set a single field. Because they assign to the fields directly, the
 * widget's fields must be non-private and visible within this package.
 */
package com.tuya.smart.scene.widget;

import com.tuya.smart.scene.core.domain.execute.ExecuteManualUseCase;
import com.tuya.smart.scene.core.domain.home.CheckHomeBeanUseCase;
import com.tuya.smart.scene.core.domain.home.LoadNormalManualListUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SceneAppWidget_MembersInjector implements MembersInjector<SceneAppWidget> {
  private final Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider;

  private final Provider<ExecuteManualUseCase> executeManualUseCaseProvider;

  private final Provider<CheckHomeBeanUseCase> checkHomeBeanUseCaseProvider;

  public SceneAppWidget_MembersInjector(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<CheckHomeBeanUseCase> checkHomeBeanUseCaseProvider) {
    this.loadNormalManualListUseCaseProvider = loadNormalManualListUseCaseProvider;
    this.executeManualUseCaseProvider = executeManualUseCaseProvider;
    this.checkHomeBeanUseCaseProvider = checkHomeBeanUseCaseProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface rather than as the concrete class.
   */
  public static MembersInjector<SceneAppWidget> create(
      Provider<LoadNormalManualListUseCase> loadNormalManualListUseCaseProvider,
      Provider<ExecuteManualUseCase> executeManualUseCaseProvider,
      Provider<CheckHomeBeanUseCase> checkHomeBeanUseCaseProvider) {
    return new SceneAppWidget_MembersInjector(loadNormalManualListUseCaseProvider, executeManualUseCaseProvider, checkHomeBeanUseCaseProvider);
  }

  @Override
  public void injectMembers(SceneAppWidget instance) {
    // Fields are written in this order with one provider call each, so injecting two widgets calls
    // every provider twice.
    injectLoadNormalManualListUseCase(instance, loadNormalManualListUseCaseProvider.get());
    injectExecuteManualUseCase(instance, executeManualUseCaseProvider.get());
    injectCheckHomeBeanUseCase(instance, checkHomeBeanUseCaseProvider.get());
  }

  public static void injectLoadNormalManualListUseCase(SceneAppWidget instance,
      LoadNormalManualListUseCase loadNormalManualListUseCase) {
    // Plain assignment overwrites any value the field already holds, and a null argument is stored
    // as is.
    instance.loadNormalManualListUseCase = loadNormalManualListUseCase;
  }

  public static void injectExecuteManualUseCase(SceneAppWidget instance,
      ExecuteManualUseCase executeManualUseCase) {
    instance.executeManualUseCase = executeManualUseCase;
  }

  public static void injectCheckHomeBeanUseCase(SceneAppWidget instance,
      CheckHomeBeanUseCase checkHomeBeanUseCase) {
    instance.checkHomeBeanUseCase = checkHomeBeanUseCase;
  }
}
