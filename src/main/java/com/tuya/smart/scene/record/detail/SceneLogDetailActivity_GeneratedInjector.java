/*
 * Declares the hook through which Hilt injects dependencies into SceneLogDetailActivity.
 */
package com.tuya.smart.scene.record.detail;

public interface SceneLogDetailActivity_GeneratedInjector {
  void injectSceneLogDetailActivity(SceneLogDetailActivity sceneLogDetailActivity);
}
