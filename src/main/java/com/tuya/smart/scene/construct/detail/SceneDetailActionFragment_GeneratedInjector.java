/*
 * Declares one method that supplies a SceneDetailActionFragment's injected dependencies.
 */
package com.tuya.smart.scene.construct.detail;

public interface SceneDetailActionFragment_GeneratedInjector {
  void injectSceneDetailActionFragment(SceneDetailActionFragment sceneDetailActionFragment);
}
