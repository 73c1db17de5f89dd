/*
 * Declares the hook through which Hilt injects members into a SceneExtensionInfoActivity.
 */
package com.tuya.smart.scene.construct.extension;

public interface SceneExtensionInfoActivity_GeneratedInjector {
  void injectSceneExtensionInfoActivity(SceneExtensionInfoActivity sceneExtensionInfoActivity);
}
