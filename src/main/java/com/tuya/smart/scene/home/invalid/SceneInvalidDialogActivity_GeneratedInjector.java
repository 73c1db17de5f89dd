/*
 * Declares the entry point that injects SceneInvalidDialogActivity's members.
 */
package com.tuya.smart.scene.home.invalid;

public interface SceneInvalidDialogActivity_GeneratedInjector {
  void injectSceneInvalidDialogActivity(SceneInvalidDialogActivity sceneInvalidDialogActivity);
}
