/*
 * Declares one method through which a DelayActivity instance receives its dependencies.
 */
package com.tuya.smart.scene.action.delay;

public interface DelayActivity_GeneratedInjector {
    void injectDelayActivity(DelayActivity delayActivity);
}
