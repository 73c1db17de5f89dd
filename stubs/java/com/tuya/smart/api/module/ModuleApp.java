/*
 * Stand-in for the vendor's bundle module (the vendor's SDK is not served), written from the
 * callers: a bundle opens its screen for a route name the router hands it.
 */
package com.tuya.smart.api.module;

import android.content.Context;
import android.os.Bundle;

public abstract class ModuleApp {
    public abstract void route(Context context, String target, Bundle bundle, int requestCode);
}
