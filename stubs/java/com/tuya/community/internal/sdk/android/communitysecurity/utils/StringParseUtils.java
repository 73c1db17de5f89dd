/*
 * Stand-in for the vendor SDK's list encoding for security requests (the vendor's SDK is not served): ids are sent joined by commas.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.utils;

import java.util.List;

public final class StringParseUtils {

    private StringParseUtils() {
    }

    public static String parseListSting(List<String> list) {
        if (list == null) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : list) {
            if (s == null || s.isEmpty()) continue;
            if (sb.length() > 0) sb.append(',');
            sb.append(s);
        }
        return sb.toString();
    }

    public static String parseUserIds(List<String> userIds) {
        return parseListSting(userIds);
    }
}
