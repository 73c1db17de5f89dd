package com.tuya.smart.scene.device.choose;

/**
 * Declares the single method that member injection for DeviceChooseFragment goes through.
 */
public interface DeviceChooseFragment_GeneratedInjector {
  void injectDeviceChooseFragment(DeviceChooseFragment deviceChooseFragment);
}
