/*
 * Stand-in for the vendor SDK's cache plugin (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api.cache;

public interface ITuyaCachePlugin {

    ISmartCacheManager getCacheManager();
}
