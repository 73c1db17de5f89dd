/*
 * Supplies a LogRepository to Dagger from an ISceneService and the SceneDataBase, both held as
 * providers. On get() the two are resolved and passed to RepositoryModule.provideLogRepository.
 * The result must be non-null.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.LogRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideLogRepositoryFactory implements Factory<LogRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDbProvider;

  public RepositoryModule_ProvideLogRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDbProvider = sceneDbProvider;
  }

  @Override
  public LogRepository get() {
    // Resolves the service first and the database second, on every call, then delegates; no state
    // is kept between calls.
    return provideLogRepository(module, sceneServiceProvider.get(), sceneDbProvider.get());
  }

  public static RepositoryModule_ProvideLogRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider) {
    return new RepositoryModule_ProvideLogRepositoryFactory(module, sceneServiceProvider, sceneDbProvider);
  }

  public static LogRepository provideLogRepository(RepositoryModule instance, ISceneService sceneService, SceneDataBase sceneDb) {
    // checkNotNullFromProvides rejects a null return with a NullPointerException rather than
    // passing null into the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideLogRepository(sceneService, sceneDb));
  }
}
