/*
 * Supplies an EditSceneRepository to Dagger straight from
 * RepositoryModule.provideEditSceneRepository, which takes no arguments. Because it has no
 * dependencies, the factory needs only the module.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.repository.api.EditSceneRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideEditSceneRepositoryFactory implements Factory<EditSceneRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideEditSceneRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public EditSceneRepository get() {
    // Each call invokes the module method again; only the component's scoping decides whether the
    // same instance is reused.
    return provideEditSceneRepository(module);
  }

  public static RepositoryModule_ProvideEditSceneRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideEditSceneRepositoryFactory(module);
  }

  public static EditSceneRepository provideEditSceneRepository(RepositoryModule instance) {
    // Null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEditSceneRepository());
  }
}
