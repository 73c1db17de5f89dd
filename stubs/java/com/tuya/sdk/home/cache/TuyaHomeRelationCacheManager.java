/*
 * Stand-in for the vendor SDK's home relation cache (the vendor's SDK is not served): destroying it empties the SDK's cache of loaded homes.
 */
package com.tuya.sdk.home.cache;

import com.brirador.stubcloud.sdk.Session;

public final class TuyaHomeRelationCacheManager {

    private static final TuyaHomeRelationCacheManager INSTANCE = new TuyaHomeRelationCacheManager();

    private TuyaHomeRelationCacheManager() {
    }

    public static TuyaHomeRelationCacheManager getInstance() {
        return INSTANCE;
    }

    public void onDestroy() {
        Session.clearHomes();
    }
}
