/*
 * Builds DefaultSceneRepository objects for Dagger from three providers: a scene service, the
 * scene database and an Android Context. Get pulls one value from each provider in that order and
 * hands them to newInstance, whose parameter order must match the repository constructor.
 */
package com.tuya.smart.scene.repository.repository;

import android.content.Context;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultSceneRepository_Factory implements Factory<DefaultSceneRepository> {
  private final Provider<ISceneService> sceneServiceProvider;

  private final Provider<SceneDataBase> sceneDbProvider;

  /**
   * The factory accepts whichever Context this provider yields and passes it on unchanged.
   */
  private final Provider<Context> contextProvider;

  public DefaultSceneRepository_Factory(Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDbProvider, Provider<Context> contextProvider) {
    this.sceneServiceProvider = sceneServiceProvider;
    this.sceneDbProvider = sceneDbProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSceneRepository get() {
    // All three providers are queried on every call, so each call builds a separate repository.
    return newInstance(sceneServiceProvider.get(), sceneDbProvider.get(), contextProvider.get());
  }

  public static DefaultSceneRepository_Factory create(Provider<ISceneService> sceneServiceProvider,
      Provider<SceneDataBase> sceneDbProvider, Provider<Context> contextProvider) {
    return new DefaultSceneRepository_Factory(sceneServiceProvider, sceneDbProvider, contextProvider);
  }

  /**
   * Gives a direct construction path for callers that already hold all three dependencies.
   */
  public static DefaultSceneRepository newInstance(ISceneService sceneService, SceneDataBase sceneDb,
      Context context) {
    return new DefaultSceneRepository(sceneService, sceneDb, context);
  }
}
