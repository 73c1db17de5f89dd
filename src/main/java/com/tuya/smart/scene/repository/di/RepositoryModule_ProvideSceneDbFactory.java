/*
 * Supplies the SceneDataBase to Dagger by passing an Android Context from its provider to
 * RepositoryModule.provideSceneDb. Its type, SceneDataBase, is the type that the condition, log
 * and scene repository factories in this package take through a Provider.
 */
package com.tuya.smart.scene.repository.di;

import android.content.Context;
import com.tuya.smart.scene.repository.db.SceneDataBase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideSceneDbFactory implements Factory<SceneDataBase> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideSceneDbFactory(RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SceneDataBase get() {
    // A Context is resolved on every call and the module is asked again; this factory does not
    // hold the database.
    return provideSceneDb(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideSceneDbFactory create(RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideSceneDbFactory(module, contextProvider);
  }

  public static SceneDataBase provideSceneDb(RepositoryModule instance, Context context) {
    // A null database from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSceneDb(context));
  }
}
