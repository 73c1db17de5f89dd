/*
 * Stand-in for the vendor SDK's data callback (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

public interface ITuyaDataCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
