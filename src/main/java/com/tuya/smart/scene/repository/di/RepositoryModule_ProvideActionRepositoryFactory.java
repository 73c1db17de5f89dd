/*
 * Supplies an ActionRepository to Dagger by passing the ISceneService taken from its provider into
 * RepositoryModule.provideActionRepository. create() pairs the module with the provider. Each
 * get() then resolves the service and goes through the static provide method, which checks the
 * result.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ActionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideActionRepositoryFactory implements Factory<ActionRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideActionRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public ActionRepository get() {
    // The service provider is asked again on every call, and this factory holds no instance of its
    // own, so any reuse depends on how the component wraps it.
    return provideActionRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideActionRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideActionRepositoryFactory(module, sceneServiceProvider);
  }

  public static ActionRepository provideActionRepository(RepositoryModule instance, ISceneService sceneService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so dependants never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideActionRepository(sceneService));
  }
}
