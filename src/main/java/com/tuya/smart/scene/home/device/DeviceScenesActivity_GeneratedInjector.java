/*
 * Declares the injection hook through which DeviceScenesActivity receives its dependencies.
 */
package com.tuya.smart.scene.home.device;

public interface DeviceScenesActivity_GeneratedInjector {
  void injectDeviceScenesActivity(DeviceScenesActivity deviceScenesActivity);
}
