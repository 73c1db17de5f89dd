/*
 * Declares one method that supplies a SceneDetailActivity's injected dependencies.
 */
package com.tuya.smart.scene.construct.detail;

public interface SceneDetailActivity_GeneratedInjector {
  void injectSceneDetailActivity(SceneDetailActivity sceneDetailActivity);
}
