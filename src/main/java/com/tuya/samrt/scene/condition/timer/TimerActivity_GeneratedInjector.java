/*
 * Declares one method that injects dependencies into a TimerActivity instance.
 */
package com.tuya.samrt.scene.condition.timer;

public interface TimerActivity_GeneratedInjector {
  void injectTimerActivity(TimerActivity timerActivity);
}
