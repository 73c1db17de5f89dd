/*
 * Stand-in for the vendor SDK's mesh group creation callback (the vendor's SDK is not served),
 * written from the callers.
 */
package com.tuya.smart.sdk.api.bluemesh;

public interface IAddGroupCallback {
    void onSuccess(long groupId);

    void onError(String errorCode, String errorMsg);
}
