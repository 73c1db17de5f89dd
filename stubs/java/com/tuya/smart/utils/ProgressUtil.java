/*
 * Stand-in for the vendor's loading dialog helper (the vendor's SDK is not served), written from
 * the callers: one progress dialog at a time.
 */
package com.tuya.smart.utils;

import android.app.ProgressDialog;
import android.content.Context;

public final class ProgressUtil {
    private static ProgressDialog dialog;

    private ProgressUtil() {
    }

    public static synchronized void showLoading(Context context, String message) {
        hideLoading();
        dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static synchronized void hideLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
