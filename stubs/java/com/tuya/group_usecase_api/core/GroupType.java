/*
 * Stand-in for the vendor group bundle's group kinds (the vendor's SDK is not served), written from
 * the callers: each kind has its own group model.
 */
package com.tuya.group_usecase_api.core;

public enum GroupType {
    STANDARD_SIGMESH,
    STANDARD_WIFI,
    COMMON,
    MESH,
    SIGMESH,
    BEACON,
    REMOTE_CONTROL_MESH,
    REMOTE_CONTROL_ZIGBEE
}
