/*
 * Declares the single method through which Dagger injects a SceneViewPagerFragment.
 */
package com.tuya.smart.scene.home.tab;

public interface SceneViewPagerFragment_GeneratedInjector {
  void injectSceneViewPagerFragment(SceneViewPagerFragment sceneViewPagerFragment);
}
