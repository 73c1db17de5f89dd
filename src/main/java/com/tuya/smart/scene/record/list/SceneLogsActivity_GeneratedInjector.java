/*
 * Declares the hook through which Hilt injects dependencies into SceneLogsActivity.
 */
package com.tuya.smart.scene.record.list;

public interface SceneLogsActivity_GeneratedInjector {
  void injectSceneLogsActivity(SceneLogsActivity sceneLogsActivity);
}
