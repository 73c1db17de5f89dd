/*
 * Stand-in for the vendor SDK's utilities (the vendor's SDK is not served), written from the callers:
 * the app's language and the order of two dotted version numbers.
 */
package com.tuya.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public final class TuyaUtil {
    private TuyaUtil() {
    }

    /** The language the app shows (e.g. "zh", "en"). */
    public static String getLang(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return locale.getLanguage();
    }

    /** Below zero when v1 is older than v2, zero when equal, above zero when newer (a missing version is 0). */
    public static int compareVersion(String v1, String v2) {
        String[] a = v1 == null || v1.isEmpty() ? new String[]{"0"} : v1.split("\\.");
        String[] b = v2 == null || v2.isEmpty() ? new String[]{"0"} : v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) return Integer.compare(x, y);
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
