/*
 * Stand-in for the vendor's optimus manager base (the vendor's SDK is not served), written from the
 * callers: a bundle's manager, set up once by TuyaOptimusSdk.init.
 */
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {
    public abstract void init(Context context);

    /** The bundle's identifier. */
    public abstract Object identifier();

    /** The bundle's version. */
    public abstract String version();
}
