/*
 * Stand-in for the vendor SDK's result callback (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onSuccess();

    void onError(String errorCode, String errorMsg);
}
