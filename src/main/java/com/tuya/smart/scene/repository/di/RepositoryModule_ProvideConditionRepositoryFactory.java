/*
 * Supplies a ConditionRepository to Dagger from two dependencies: an ISceneService and the
 * SceneDataBase. Each get() resolves both providers and hands them to
 * RepositoryModule.provideConditionRepository through the static method. That static method is
 * also callable directly with ready instances.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.ConditionRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideConditionRepositoryFactory implements Factory<ConditionRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDbProvider;

  public RepositoryModule_ProvideConditionRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDbProvider = sceneDbProvider;
  }

  @Override
  public ConditionRepository get() {
    // The providers are resolved in argument order, the service before the database, and both are
    // resolved anew on every call; nothing is cached here.
    return provideConditionRepository(module, sceneServiceProvider.get(), sceneDbProvider.get());
  }

  public static RepositoryModule_ProvideConditionRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider) {
    return new RepositoryModule_ProvideConditionRepositoryFactory(module, sceneServiceProvider, sceneDbProvider);
  }

  public static ConditionRepository provideConditionRepository(RepositoryModule instance, ISceneService sceneService, SceneDataBase sceneDb) {
    // A null from the module method becomes a NullPointerException at this point instead of a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideConditionRepository(sceneService, sceneDb));
  }
}
