/*
 * Supplies PreferenceStorage to Dagger through RepositoryModule.providerPreferenceStorage, which
 * takes no arguments. The factory therefore keeps only the module.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.repository.api.PreferenceStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProviderPreferenceStorageFactory implements Factory<PreferenceStorage> {
  private final RepositoryModule module;

  public RepositoryModule_ProviderPreferenceStorageFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public PreferenceStorage get() {
    // There is no dependency to resolve, so get() reduces to a direct module call through the
    // null-checking static method.
    return providerPreferenceStorage(module);
  }

  public static RepositoryModule_ProviderPreferenceStorageFactory create(RepositoryModule module) {
    return new RepositoryModule_ProviderPreferenceStorageFactory(module);
  }

  public static PreferenceStorage providerPreferenceStorage(RepositoryModule instance) {
    // Throws NullPointerException if providerPreferenceStorage returns null.
    return Preconditions.checkNotNullFromProvides(instance.providerPreferenceStorage());
  }
}
