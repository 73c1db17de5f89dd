/*
 * Supplies DefaultEditSceneRepository objects to Dagger through one shared factory; the repository
 * takes no dependencies, so each get call simply constructs a new one.
 */
package com.tuya.smart.scene.repository.repository;

import dagger.internal.Factory;

public final class DefaultEditSceneRepository_Factory implements Factory<DefaultEditSceneRepository> {
  @Override
  public DefaultEditSceneRepository get() {
    return newInstance();
  }

  public static DefaultEditSceneRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultEditSceneRepository newInstance() {
    return new DefaultEditSceneRepository();
  }

  /**
   * INSTANCE is created only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final DefaultEditSceneRepository_Factory INSTANCE = new DefaultEditSceneRepository_Factory();
  }
}
