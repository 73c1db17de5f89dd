/*
 * Stand-in for XXPermissions' Permission names (com.hjq.permissions, not served by any registry),
 * written from the app's callers.
 */
package com.hjq.permissions;

public final class Permission {

    private Permission() {
    }

    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";

    /** Special permission: granted by the user on the system's overlay settings page. */
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
}
