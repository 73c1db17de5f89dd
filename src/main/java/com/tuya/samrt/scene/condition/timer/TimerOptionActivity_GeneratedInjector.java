/*
 * Declares one method that injects dependencies into a TimerOptionActivity instance.
 */
package com.tuya.samrt.scene.condition.timer;

public interface TimerOptionActivity_GeneratedInjector {
  void injectTimerOptionActivity(TimerOptionActivity timerOptionActivity);
}
