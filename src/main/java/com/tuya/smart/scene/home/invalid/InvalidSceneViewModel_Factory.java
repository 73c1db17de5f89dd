/*
 * Builds InvalidSceneViewModel instances for Dagger from three stored providers: an
 * automation-list loader, a manual-list loader and a batch-delete use case. The constructor and
 * create only store the providers. Each get call resolves all three and hands them to newInstance,
 * which can also be called directly with already-resolved values.
 */
package com.tuya.smart.scene.home.invalid;

import com.tuya.smart.scene.core.domain.DeleteBatchSceneUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidAutomationListUseCase;
import com.tuya.smart.scene.core.domain.home.LoadInvalidManualListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvalidSceneViewModel_Factory implements Factory<InvalidSceneViewModel> {
  /**
   * Providers are stored unresolved, so no use case is created until get runs.
   */
  private final Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider;

  private final Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider;

  private final Provider<DeleteBatchSceneUseCase> deleteBatchSceneUseCaseProvider;

  public InvalidSceneViewModel_Factory(
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<DeleteBatchSceneUseCase> deleteBatchSceneUseCaseProvider) {
    this.loadInvalidAutomationListUseCaseProvider = loadInvalidAutomationListUseCaseProvider;
    this.loadInvalidManualListUseCaseProvider = loadInvalidManualListUseCaseProvider;
    this.deleteBatchSceneUseCaseProvider = deleteBatchSceneUseCaseProvider;
  }

  @Override
  public InvalidSceneViewModel get() {
    // Every call resolves all three providers afresh, in constructor order. Whether two view
    // models share a use case depends on how each Provider is bound.
    return newInstance(loadInvalidAutomationListUseCaseProvider.get(), loadInvalidManualListUseCaseProvider.get(), deleteBatchSceneUseCaseProvider.get());
  }

  public static InvalidSceneViewModel_Factory create(
      Provider<LoadInvalidAutomationListUseCase> loadInvalidAutomationListUseCaseProvider,
      Provider<LoadInvalidManualListUseCase> loadInvalidManualListUseCaseProvider,
      Provider<DeleteBatchSceneUseCase> deleteBatchSceneUseCaseProvider) {
    // Returns a new factory on every call; unlike the key factory, nothing is cached here.
    return new InvalidSceneViewModel_Factory(loadInvalidAutomationListUseCaseProvider, loadInvalidManualListUseCaseProvider, deleteBatchSceneUseCaseProvider);
  }

  public static InvalidSceneViewModel newInstance(
      LoadInvalidAutomationListUseCase loadInvalidAutomationListUseCase,
      LoadInvalidManualListUseCase loadInvalidManualListUseCase,
      DeleteBatchSceneUseCase deleteBatchSceneUseCase) {
    // No provider lookup happens here, so callers that already hold the use cases can build the
    // view model directly. The arguments must follow the constructor's parameter order.
    return new InvalidSceneViewModel(loadInvalidAutomationListUseCase, loadInvalidManualListUseCase, deleteBatchSceneUseCase);
  }
}
