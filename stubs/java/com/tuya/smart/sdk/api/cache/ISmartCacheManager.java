/*
 * Stand-in for the vendor SDK's cache manager (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api.cache;

import com.brirador.stubcloud.sdk.RelationStore;

public interface ISmartCacheManager {

    RelationStore relation();
}
