/*
 * Declares one method that supplies an ActionDialogFragment's injected dependencies.
 */
package com.tuya.smart.scene.construct.detail;

public interface ActionDialogFragment_GeneratedInjector {
  void injectActionDialogFragment(ActionDialogFragment actionDialogFragment);
}
