/*
 * Stand-in for the vendor's toast (the vendor's SDK is not served), written from the callers.
 */
package com.tuya.smart.uispecs.component.toast;

import android.content.Context;
import android.widget.Toast;

public final class TYToast {
    private TYToast() {
    }

    public static void show(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
