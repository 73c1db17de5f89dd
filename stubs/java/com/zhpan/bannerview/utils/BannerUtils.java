/*
 * Stand-in for BannerViewPager's BannerUtils (com.zhpan.bannerview.utils, not served by any
 * registry), written from the app's callers: the banner's debug log.
 */
package com.zhpan.bannerview.utils;

import android.util.Log;

public final class BannerUtils {

    private static final String TAG = "BannerView";

    private BannerUtils() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
