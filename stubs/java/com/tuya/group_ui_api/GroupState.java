/*
 * Stand-in for the vendor group bundle's answer to "can this device be grouped" (the vendor's SDK is
 * not served), written from the callers.
 */
package com.tuya.group_ui_api;

public enum GroupState {
    /** The device or group is unknown. */
    NONE,
    NOT_SUPPORT,
    SUPPORT
}
