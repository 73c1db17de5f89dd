package com.tuya.smart.scene.home.manual;

/**
 * Injection entry point for NormalManualListFragment, which fills its injected members.
 */
public interface NormalManualListFragment_GeneratedInjector {
  void injectNormalManualListFragment(NormalManualListFragment normalManualListFragment);
}
