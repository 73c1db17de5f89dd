/*
 * Declares the Hilt hook that injects dependencies into RecommendListFragment.
 */
package com.tuya.smart.scene.recommend.list;

public interface RecommendListFragment_GeneratedInjector {
  void injectRecommendListFragment(RecommendListFragment fragment);
}
