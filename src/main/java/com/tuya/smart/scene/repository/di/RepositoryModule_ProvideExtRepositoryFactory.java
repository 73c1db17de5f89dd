/*
 * Supplies an ExtRepository to Dagger by resolving an ISceneService and passing it to
 * RepositoryModule.provideExtRepository. The constructor only stores the module and provider.
 * get() and the static method together perform the call and the null check.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ExtRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideExtRepositoryFactory implements Factory<ExtRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideExtRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public ExtRepository get() {
    // The service is taken from the provider at call time, once per get(), never stored in a
    // field.
    return provideExtRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideExtRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideExtRepositoryFactory(module, sceneServiceProvider);
  }

  public static ExtRepository provideExtRepository(RepositoryModule instance, ISceneService sceneService) {
    // The static form lets callers with an ISceneService already in hand build the repository with
    // the same null check.
    return Preconditions.checkNotNullFromProvides(instance.provideExtRepository(sceneService));
  }
}
