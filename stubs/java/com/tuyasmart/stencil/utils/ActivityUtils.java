/*
 * Stand-in for the vendor's stencil UI library (not served): starts an activity for a result,
 * optionally finishing the caller.
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    /** animType picks a transition; the stand-in uses the platform's default one. */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animType,
            boolean finish) {
        if (activity == null) return;
        activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }
}
