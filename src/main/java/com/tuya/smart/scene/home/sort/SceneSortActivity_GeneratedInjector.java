/*
 * Declares the single method through which Dagger injects a SceneSortActivity.
 */
package com.tuya.smart.scene.home.sort;

public interface SceneSortActivity_GeneratedInjector {
  void injectSceneSortActivity(SceneSortActivity sceneSortActivity);
}
