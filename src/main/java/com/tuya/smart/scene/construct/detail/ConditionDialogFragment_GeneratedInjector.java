/*
 * Declares one method that supplies a ConditionDialogFragment's injected dependencies.
 */
package com.tuya.smart.scene.construct.detail;

public interface ConditionDialogFragment_GeneratedInjector {
  void injectConditionDialogFragment(ConditionDialogFragment conditionDialogFragment);
}
