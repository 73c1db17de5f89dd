/*
 * Stand-in for the vendor SDK's cache switch (the vendor's SDK is not served): whether relations are also kept in the cache plugin's relation store.
 */
package com.tuya.smart.android.device;

public final class CacheDelegate {

    public static boolean newRelationEnable = false;

    private CacheDelegate() {
    }
}
