/*
 * Generic callback that delivers either a result or an error code with its message.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

public interface TuyaGetHomeListCallback<T> {
    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);
}
