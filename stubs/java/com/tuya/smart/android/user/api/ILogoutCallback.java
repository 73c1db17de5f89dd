/*
 * Stand-in for the vendor SDK's logout callback (the vendor's SDK is not served).
 */
package com.tuya.smart.android.user.api;

public interface ILogoutCallback {
    void onSuccess();

    void onError(String code, String error);
}
