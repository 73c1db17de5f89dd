/*
 * Declares the single method through which Dagger injects a SceneOfflineDeviceListDialogFragment.
 */
package com.tuya.smart.scene.home.offline;

public interface SceneOfflineDeviceListDialogFragment_GeneratedInjector {
  void injectSceneOfflineDeviceListDialogFragment(
      SceneOfflineDeviceListDialogFragment sceneOfflineDeviceListDialogFragment);
}
