package com.tuya.smart.scene.device.choose;

/**
 * Declares the single method that member injection for DeviceChooseActivity goes through.
 */
public interface DeviceChooseActivity_GeneratedInjector {
  void injectDeviceChooseActivity(DeviceChooseActivity deviceChooseActivity);
}
