/*
 * Builds DefaultDeviceRepository objects for Dagger; the factory keeps a scene service provider,
 * and each get call takes a service from it and forwards it to newInstance to construct the
 * repository.
 */
package com.tuya.smart.scene.repository.repository;

import com.tuya.smart.scene.api.ISceneService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultDeviceRepository_Factory implements Factory<DefaultDeviceRepository> {
  private final Provider<ISceneService> sceneServiceProvider;

  public DefaultDeviceRepository_Factory(Provider<ISceneService> sceneServiceProvider) {
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public DefaultDeviceRepository get() {
    return newInstance(sceneServiceProvider.get());
  }

  public static DefaultDeviceRepository_Factory create(
      Provider<ISceneService> sceneServiceProvider) {
    return new DefaultDeviceRepository_Factory(sceneServiceProvider);
  }

  /**
   * Lets callers that already hold a service build the repository without any provider.
   */
  public static DefaultDeviceRepository newInstance(ISceneService sceneService) {
    return new DefaultDeviceRepository(sceneService);
  }
}
