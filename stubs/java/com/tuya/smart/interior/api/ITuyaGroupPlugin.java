/*
 * Stand-in for the vendor SDK's group plugin (the vendor's SDK is not served): the group cache and group models.
 */
package com.tuya.smart.interior.api;

import com.brirador.stubcloud.sdk.GroupCache;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;

public interface ITuyaGroupPlugin {

    GroupCache getGroupCacheInstance();

    ITuyaGroupModel newGroupModelInstance();
}
