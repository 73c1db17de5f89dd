/*
 * Stand-in for the vendor's tablet helper (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import com.tuya.smart.sdk.TuyaSdk;

public final class PadUtil {
    private PadUtil() {
    }

    /** Whether the app runs on a large screen (sw600dp and up). */
    public static boolean isPad() {
        Context context = TuyaSdk.getApplication();
        return context != null
                && (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Width and height (px) of a popup on a tablet: about half the shorter screen side wide. */
    public static int[] getPadPopupSizeSpec(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int shorter = Math.min(metrics.widthPixels, metrics.heightPixels);
        return new int[]{shorter * 3 / 5, shorter * 4 / 5};
    }
}
