/*
 * Stand-in for the vendor stencil's global settings (the vendor's SDK is not served), written from
 * the callers: whether the SDK logs for debugging.
 */
package com.tuyasmart.stencil.app;

import com.tuya.smart.sdk.TuyaSdk;

public final class GlobalConfig {
    /** Follows the SDK's debug mode when the class loads. */
    public static final boolean DEBUG = TuyaSdk.isDebugMode();

    private GlobalConfig() {
    }
}
