/*
 * Stand-in for the vendor SDK's domain lookup callback (the vendor's SDK is not served), written from
 * the callers.
 */
package com.tuya.smart.android.user.api;

public interface IQurryDomainCallback {
    void onSuccess(String domain);

    void onError(String code, String error);
}
