/*
 * Stand-in for the vendor camera SDK's video view callback (the SDK is not served), written from
 * the callers: both callbacks do nothing unless overridden.
 */
package com.tuya.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback {
    /** The render target was created; bind a camera to it. */
    public void onCreated(Object view) {
    }

    public void videoViewClick() {
    }
}
