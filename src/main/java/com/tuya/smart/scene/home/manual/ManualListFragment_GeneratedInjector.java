/*
 * Declares the entry point that injects ManualListFragment's members.
 */
package com.tuya.smart.scene.home.manual;

public interface ManualListFragment_GeneratedInjector {
  void injectManualListFragment(ManualListFragment manualListFragment);
}
