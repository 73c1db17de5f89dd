/*
 * Declares the hook that Hilt uses to fill a RecommendDetailActivity's injected fields.
 */
package com.tuya.smart.scene.recommend.detail;

// Injected by Hilt code
public interface RecommendDetailActivity_GeneratedInjector  {
  void injectRecommendDetailActivity(RecommendDetailActivity recommendDetailActivity);
}
