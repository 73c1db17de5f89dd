/*
 * Splits the success path into a deprecated one-argument form and an abstract form that adds an
 * isSecondarySuccess flag. onComposeSuccess calls both in that order. Subclasses therefore
 * implement the two-argument form and onFailure.
 */
package com.tuya.community.internal.sdk.android.house.presenter;

import com.tuya.smart.android.common.utils.L;

public abstract class TuyaGetHomeListComposeCallback<T> implements TuyaGetHomeListCallback<T> {

    private static final String TAG = "TuyaGetHomeListComposeCallback";

    public TuyaGetHomeListComposeCallback() {
    }

    /**
     * Empty by default, so onComposeSuccess's first call does nothing unless a subclass overrides
     * it.
     */
    @Deprecated
    @Override
    public void onSuccess(T result) {

    }

    /**
     * Calls both onSuccess variants; an exception from either is logged and does not stop the other.
     */
    public final void onComposeSuccess(T result, boolean isSecondarySuccess) {

        try {
            onSuccess(result);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            onSuccess(result, isSecondarySuccess);
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }
    }

    /**
     * Receives the result together with the flag passed to onComposeSuccess.
     */
    public abstract void onSuccess(T result, boolean isSecondarySuccess);

}
