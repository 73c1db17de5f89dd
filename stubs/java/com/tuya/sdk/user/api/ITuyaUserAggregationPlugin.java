/*
 * Stand-in for the vendor SDK's user plugin (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuya.sdk.user.api;

import com.tuya.sdk.user.model.IUser;
import com.tuya.smart.interior.api.IUserDomainPlugin;

public interface ITuyaUserAggregationPlugin {
    IUser getUserCoreManager();

    IUserDomainPlugin getUserDomainManager();
}
