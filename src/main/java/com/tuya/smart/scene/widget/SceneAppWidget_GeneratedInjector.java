/*
 * Declares the single method through which a SceneAppWidget receives its injected members.
 */
package com.tuya.smart.scene.widget;

public interface SceneAppWidget_GeneratedInjector {
  void injectSceneAppWidget(SceneAppWidget sceneAppWidget);
}
