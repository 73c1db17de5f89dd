/*
 * Supplies a DeviceRepository to Dagger by giving the ISceneService from its provider to
 * RepositoryModule.provideDeviceRepository. create() only stores the module and provider. The work
 * happens in get(), which routes through the null-checking static method.
 */
package com.tuya.smart.scene.repository.di;

import com.tuya.smart.scene.api.ISceneService;
import com.tuya.smart.scene.repository.api.DeviceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module's provide method; the component scopes the result as a singleton.
 */
public final class RepositoryModule_ProvideDeviceRepositoryFactory implements Factory<DeviceRepository> {
  private final RepositoryModule module;

  private final Provider<ISceneService> sceneServiceProvider;

  public RepositoryModule_ProvideDeviceRepositoryFactory(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    this.module = module;
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public DeviceRepository get() {
    // Resolves the service lazily, at each get() rather than at construction, so the provider may
    // be wired before the service exists.
    return provideDeviceRepository(module, sceneServiceProvider.get());
  }

  public static RepositoryModule_ProvideDeviceRepositoryFactory create(RepositoryModule module, Provider<ISceneService> sceneServiceProvider) {
    return new RepositoryModule_ProvideDeviceRepositoryFactory(module, sceneServiceProvider);
  }

  public static DeviceRepository provideDeviceRepository(RepositoryModule instance, ISceneService sceneService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceRepository(sceneService));
  }
}
