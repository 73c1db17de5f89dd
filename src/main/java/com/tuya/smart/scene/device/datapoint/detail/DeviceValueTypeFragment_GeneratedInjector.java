/*
 * Declares the single method that injects dependencies into a DeviceValueTypeFragment.
 */
package com.tuya.smart.scene.device.datapoint.detail;

public interface DeviceValueTypeFragment_GeneratedInjector {
  void injectDeviceValueTypeFragment(DeviceValueTypeFragment deviceValueTypeFragment);
}
