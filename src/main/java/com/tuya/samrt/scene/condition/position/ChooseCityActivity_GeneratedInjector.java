/*
 * Declares one method that injects dependencies into a ChooseCityActivity instance.
 */
package com.tuya.samrt.scene.condition.position;

public interface ChooseCityActivity_GeneratedInjector {
  void injectChooseCityActivity(ChooseCityActivity chooseCityActivity);
}
