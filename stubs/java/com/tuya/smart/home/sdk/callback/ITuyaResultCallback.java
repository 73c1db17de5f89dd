/*
 * Stand-in for the vendor SDK's result callback (the vendor's SDK is not served).
 */
package com.tuya.smart.home.sdk.callback;

public interface ITuyaResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
