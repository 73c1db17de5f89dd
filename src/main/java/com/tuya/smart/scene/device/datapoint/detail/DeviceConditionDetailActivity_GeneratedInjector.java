/*
 * Declares the single method that injects dependencies into a DeviceConditionDetailActivity.
 */
package com.tuya.smart.scene.device.datapoint.detail;

public interface DeviceConditionDetailActivity_GeneratedInjector {
  void injectDeviceConditionDetailActivity(DeviceConditionDetailActivity deviceConditionDetailActivity);
}
