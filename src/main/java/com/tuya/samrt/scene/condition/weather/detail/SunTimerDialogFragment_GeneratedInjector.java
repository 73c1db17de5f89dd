/*
 * Declares the hook Hilt calls to inject dependencies into SunTimerDialogFragment.
 */
package com.tuya.samrt.scene.condition.weather.detail;

public interface SunTimerDialogFragment_GeneratedInjector {
  void injectSunTimerDialogFragment(SunTimerDialogFragment sunTimerDialogFragment);
}
