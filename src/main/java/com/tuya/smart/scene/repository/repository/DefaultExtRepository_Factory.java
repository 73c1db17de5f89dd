/*
 * Builds DefaultExtRepository objects for Dagger from a scene service provider stored at
 * construction; get fetches a service on each call and forwards it to newInstance.
 */
package com.tuya.smart.scene.repository.repository;

import com.tuya.smart.scene.api.ISceneService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultExtRepository_Factory implements Factory<DefaultExtRepository> {
  private final Provider<ISceneService> sceneServiceProvider;

  public DefaultExtRepository_Factory(Provider<ISceneService> sceneServiceProvider) {
    this.sceneServiceProvider = sceneServiceProvider;
  }

  @Override
  public DefaultExtRepository get() {
    // Nothing is cached here, so two get calls yield two repositories, each holding whatever
    // service the provider returned at that moment.
    return newInstance(sceneServiceProvider.get());
  }

  public static DefaultExtRepository_Factory create(Provider<ISceneService> sceneServiceProvider) {
    return new DefaultExtRepository_Factory(sceneServiceProvider);
  }

  public static DefaultExtRepository newInstance(ISceneService sceneService) {
    return new DefaultExtRepository(sceneService);
  }
}
