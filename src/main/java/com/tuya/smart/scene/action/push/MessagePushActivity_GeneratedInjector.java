/*
 * Declares the one method through which MessagePushActivity receives its injected dependencies.
 */
package com.tuya.smart.scene.action.push;

public interface MessagePushActivity_GeneratedInjector {
  void injectMessagePushActivity(MessagePushActivity messagePushActivity);
}
