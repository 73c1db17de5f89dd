/*
 * Declares one method that supplies a SceneDetailConditionFragment's injected dependencies.
 */
package com.tuya.smart.scene.construct.detail;

public interface SceneDetailConditionFragment_GeneratedInjector {
  void injectSceneDetailConditionFragment(SceneDetailConditionFragment sceneDetailConditionFragment);
}
