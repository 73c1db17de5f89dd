/*
 * Supplies a SceneRepository to Dagger from three dependencies: an ISceneService, the
 * SceneDataBase and an Android Context. All three are held as providers and resolved together in
 * get(). They are then passed to RepositoryModule.provideSceneRepository, whose result is
 * null-checked.
 */
package com.tuya.smart.scene.repository.di;

import android.content.Context;
import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.SceneRepository;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideSceneRepositoryFactory implements Factory<SceneRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDbProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the providers; none is resolved until get(), so building the
   * factory is cheap and order-independent.
   */
  public RepositoryModule_ProvideSceneRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDbProvider = sceneDbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SceneRepository get() {
    // Arguments are resolved left to right (service, database, context) on each call and passed in
    // that same order to the module method.
    return provideSceneRepository(module, sceneServiceProvider.get(), sceneDbProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvideSceneRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider, Provider<SceneDataBase> sceneDbProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSceneRepositoryFactory(module, sceneServiceProvider, sceneDbProvider, contextProvider);
  }

  public static SceneRepository provideSceneRepository(RepositoryModule instance, ISceneService sceneService, SceneDataBase sceneDb, Context context) {
    // The static method accepts resolved instances, so the same construction and null check apply
    // outside the provider path; null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneRepository(sceneService, sceneDb, context));
  }
}
