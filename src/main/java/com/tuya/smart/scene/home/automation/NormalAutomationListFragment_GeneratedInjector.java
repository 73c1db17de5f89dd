/*
 * Declares the single method that injects dependencies into a NormalAutomationListFragment.
 */
package com.tuya.smart.scene.home.automation;

public interface NormalAutomationListFragment_GeneratedInjector {
  void injectNormalAutomationListFragment(NormalAutomationListFragment normalAutomationListFragment);
}
