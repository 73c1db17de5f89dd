/*
 * Stand-in for the vendor SDK's callback (the vendor's SDK is not served).
 */
package com.tuya.smart.android.user.api;

public interface IBooleanCallback {
    void onSuccess();

    void onError(String code, String error);
}
