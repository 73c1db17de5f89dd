/*
 * Stand-in for the vendor's UI spec library (not served): a full-page loading indicator (a
 * progress dialog) shown over the current screen.
 */
package com.tuya.smart.uispecs.component;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public final class ProgressUtils {
    private static Dialog loading;

    private ProgressUtils() {
    }

    public static void showLoadingViewFullPage(Context context) {
        hideLoadingViewFullPage();
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(false);
        dialog.show();
        loading = dialog;
    }

    public static void hideLoadingViewFullPage() {
        if (loading != null) {
            if (loading.isShowing()) loading.dismiss();
            loading = null;
        }
    }
}
