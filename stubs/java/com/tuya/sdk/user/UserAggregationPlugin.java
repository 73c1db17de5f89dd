/*
 * Stand-in for the vendor SDK's user plugin (the vendor's SDK is not served), written from the
 * callers: whether a user is logged in (the cloud stand-in's session), and the addresses of the
 * vendor's service pages, none of which this stand-in serves.
 */
package com.tuya.sdk.user;

import android.os.Handler;
import android.os.Looper;

import com.brirador.stubcloud.HomeCloud;
import com.tuya.sdk.user.api.ITuyaUserAggregationPlugin;
import com.tuya.sdk.user.model.IUser;
import com.tuya.smart.interior.api.IUserDomainPlugin;

public class UserAggregationPlugin implements ITuyaUserAggregationPlugin {

    private final IUser user = HomeCloud::isLoggedIn;

    private final IUserDomainPlugin domains = (bizCode, key, callback) ->
            new Handler(Looper.getMainLooper()).post(() ->
                    callback.onError("DOMAIN_NOT_FOUND", "no page for " + bizCode + "/" + key));

    @Override
    public IUser getUserCoreManager() {
        return user;
    }

    @Override
    public IUserDomainPlugin getUserDomainManager() {
        return domains;
    }
}
