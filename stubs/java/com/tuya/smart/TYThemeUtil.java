/*
 * Stand-in for the vendor's theme library (not served): converts a theme dimension (dp) to pixels.
 */
package com.tuya.smart;

import android.content.Context;

public final class TYThemeUtil {
    private TYThemeUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
