/*
 * Builds IconStyleViewModel instances for Dagger from a use case that loads icon styles and one
 * that generates them. Each dependency is kept as a provider. get() asks both providers for a
 * value and hands them to newInstance, which calls the constructor. Callers that already have both
 * use cases can call newInstance directly.
 */
package com.tuya.smart.scene.construct.extension;

import com.tuya.smart.scene.core.domain.extension.GenerateIconStyleUseCase;
import com.tuya.smart.scene.core.domain.extension.LoadIconStyleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IconStyleViewModel_Factory implements Factory<IconStyleViewModel> {
  /**
   * Kept as a provider so the use case is obtained only when get() runs.
   */
  private final Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider;

  private final Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider;

  public IconStyleViewModel_Factory(Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider) {
    this.loadIconStyleUseCaseProvider = loadIconStyleUseCaseProvider;
    this.generateIconStyleUseCaseProvider = generateIconStyleUseCaseProvider;
  }

  @Override
  public IconStyleViewModel get() {
    // Both providers are queried anew on each call; whether instances repeat depends on their
    // bindings. The argument order is load, then generate, matching the constructor.
    return newInstance(loadIconStyleUseCaseProvider.get(), generateIconStyleUseCaseProvider.get());
  }

  public static IconStyleViewModel_Factory create(
      Provider<LoadIconStyleUseCase> loadIconStyleUseCaseProvider,
      Provider<GenerateIconStyleUseCase> generateIconStyleUseCaseProvider) {
    // Creates a new factory on each call, without caching.
    return new IconStyleViewModel_Factory(loadIconStyleUseCaseProvider, generateIconStyleUseCaseProvider);
  }

  public static IconStyleViewModel newInstance(LoadIconStyleUseCase loadIconStyleUseCase,
      GenerateIconStyleUseCase generateIconStyleUseCase) {
    return new IconStyleViewModel(loadIconStyleUseCase, generateIconStyleUseCase);
  }
}
