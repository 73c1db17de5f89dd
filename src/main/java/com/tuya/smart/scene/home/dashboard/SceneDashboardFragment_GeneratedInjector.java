/*
 * Interface through which the dependency graph injects a SceneDashboardFragment.
 */
package com.tuya.smart.scene.home.dashboard;

public interface SceneDashboardFragment_GeneratedInjector {
  void injectSceneDashboardFragment(SceneDashboardFragment sceneDashboardFragment);
}
