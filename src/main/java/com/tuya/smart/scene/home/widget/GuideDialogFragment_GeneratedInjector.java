/*
 * Declares one method that takes a GuideDialogFragment, for an implementing class to provide.
 */
package com.tuya.smart.scene.home.widget;

public interface GuideDialogFragment_GeneratedInjector {
  void injectGuideDialogFragment(GuideDialogFragment guideDialogFragment);
}
