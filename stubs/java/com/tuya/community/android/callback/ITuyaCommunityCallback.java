/*
 * Stand-in for the vendor SDK's community callback (the vendor's SDK is not served).
 */
package com.tuya.community.android.callback;

public interface ITuyaCommunityCallback {
    void onSuccess();

    void onFailure(String errorCode, String errorMsg);
}
