/*
 * Supplies SharedPreferenceStorage objects to Dagger through one shared factory, and each get call
 * builds a fresh storage object that needs no dependencies.
 */
package com.tuya.smart.scene.repository.prefs;

import dagger.internal.Factory;

public final class SharedPreferenceStorage_Factory implements Factory<SharedPreferenceStorage> {
  @Override
  public SharedPreferenceStorage get() {
    return newInstance();
  }

  public static SharedPreferenceStorage_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SharedPreferenceStorage newInstance() {
    return new SharedPreferenceStorage();
  }

  /**
   * The JVM creates INSTANCE lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final SharedPreferenceStorage_Factory INSTANCE = new SharedPreferenceStorage_Factory();
  }
}
