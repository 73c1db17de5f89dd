/*
 * Stand-in for the vendor SDK's mesh client state (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuya.smart.android.blemesh.bean;

public enum MeshClientStatusEnum {
    CONNECTED,
    CONNECTING,
    UNCONNECTED
}
