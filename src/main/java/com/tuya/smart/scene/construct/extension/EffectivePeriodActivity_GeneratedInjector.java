/*
 * Declares the hook through which Hilt injects members into an EffectivePeriodActivity.
 */
package com.tuya.smart.scene.construct.extension;

public interface EffectivePeriodActivity_GeneratedInjector {
  void injectEffectivePeriodActivity(EffectivePeriodActivity effectivePeriodActivity);
}
