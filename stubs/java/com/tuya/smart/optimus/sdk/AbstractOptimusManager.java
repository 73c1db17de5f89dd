/*
 * Stand-in for the vendor SDK's optimus manager base (the vendor's SDK is not served): a bundle's entry, initialised by TuyaOptimusSdk.init.
 */
package com.tuya.smart.optimus.sdk;

import android.content.Context;

public abstract class AbstractOptimusManager {

    public abstract void init(Context context);

    public abstract Object identifier();

    public abstract String version();
}
