/*
 * Stand-in for the vendor's common utilities (not served): sets the status bar colour and whether
 * its text is dark (dark unless told otherwise).
 */
package com.tuya.smart.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class CommonUtil {
    private CommonUtil() {
    }

    /** The status bar in the colour, with dark text. */
    public static void initSystemBarColor(Activity activity, int color) {
        initSystemBarColor(activity, color, false, true);
    }

    public static void initSystemBarColor(Activity activity, int color, boolean fitSystemWindows, boolean darkFont) {
        if (activity == null) return;
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
