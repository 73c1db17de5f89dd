/*
 * Stand-in for the vendor group bundle's screen modes (the vendor's SDK is not served), written from
 * the callers.
 */
package com.tuya.smart.group.utils;

public enum GroupEnum {
    NONE,
    CREATE,
    EDIT
}
