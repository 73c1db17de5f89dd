/*
 * Stand-in for the vendor SDK's community result callback (the vendor's SDK is not served).
 */
package com.tuya.community.android.callback;

public interface ITuyaCommunityResultCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
