/*
 * Stand-in for the vendor SDK's user domain plugin type (the vendor's SDK is not served), written
 * from the callers: the address of a page of the vendor's service (bizCode, key).
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.android.user.api.IQurryDomainCallback;

public interface IUserDomainPlugin {
    void queryDomainByBizCodeAndKey(String bizCode, String key, IQurryDomainCallback callback);
}
