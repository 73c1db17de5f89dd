/*
 * Stand-in for the vendor's theme library (not served): colour helpers.
 */
package com.tuya.smart.theme.config.util;

import android.graphics.Color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** The colour's alpha (0..255). */
    public static int alpha(int color) {
        return Color.alpha(color);
    }
}
