/*
 * Stand-in for the vendor's family configuration (not served): this app lets its users manage
 * their homes.
 */
package com.tuya.smart.commonbiz.api.family;

public final class FamilyConfigUtil {
    private FamilyConfigUtil() {
    }

    public static boolean isSupportHomeManager() {
        return true;
    }
}
