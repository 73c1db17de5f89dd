/*
 * Declares the hook through which Hilt injects members into an IconStyleActivity.
 */
package com.tuya.smart.scene.construct.extension;

public interface IconStyleActivity_GeneratedInjector {
  void injectIconStyleActivity(IconStyleActivity iconStyleActivity);
}
