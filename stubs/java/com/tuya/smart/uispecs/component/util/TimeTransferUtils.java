/*
 * Stand-in for the vendor's UI spec library (not served): time formats: 24-hour to 12-hour text,
 * "next day" marks for spans past midnight, seconds to hours/minutes/seconds and back, and time
 * zone names.
 */
package com.tuya.smart.uispecs.component.util;

import android.content.Context;

import java.util.Locale;
import java.util.TimeZone;

public final class TimeTransferUtils {
    private TimeTransferUtils() {
    }

    /** "13:05" -> "1:05 PM". */
    public static String twentyfourTo12(String time) {
        if (time == null || !time.contains(":")) return time;
        String[] parts = time.split(":");
        int hour = Integer.parseInt(parts[0].trim());
        String suffix = hour < 12 ? "AM" : "PM";
        int h12 = hour % 12 == 0 ? 12 : hour % 12;
        return String.format(Locale.ROOT, "%d:%s %s", h12, parts[1].trim(), suffix);
    }

    /** The mark for a span that ends on the next day ("next day"), else "". */
    public static String judgeDay(Context context, String start, String end) {
        if (start == null || end == null) return "";
        return toMinutes(end) <= toMinutes(start) ? context.getString(com.tuya.smart.scene.business.R.string.scene_next_day) : "";
    }

    private static int toMinutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0);
    }

    /** 3723 -> {1, 2, 3}. */
    public static int[] sToHms(int seconds) {
        return new int[]{seconds / 3600, seconds % 3600 / 60, seconds % 60};
    }

    /** {1, 2, 3} -> 3723. */
    public static Integer hmsToS(int[] hms) {
        if (hms == null || hms.length < 3) return null;
        return hms[0] * 3600 + hms[1] * 60 + hms[2];
    }

    /** The zone's short name, e.g. "GMT+08:00". */
    public static String displayTimeZone(String timeZoneId) {
        TimeZone zone = timeZoneId == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        return zone.getDisplayName(false, TimeZone.SHORT, Locale.ROOT);
    }
}
