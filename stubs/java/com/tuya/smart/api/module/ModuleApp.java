/*
 * Stand-in for the vendor SDK's module entry (the vendor's SDK is not served): a bundle's entry that opens the screen of a route target.
 */
package com.tuya.smart.api.module;

import android.content.Context;
import android.os.Bundle;

public abstract class ModuleApp {

    public abstract void route(Context context, String target, Bundle bundle, int requestCode);
}
