/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions, not served by any
 * registry), written from the app's callers: told which of the requested permissions were granted
 * (and whether that is all of them) and which were denied (and whether the system will no longer
 * ask for them).
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
