/*
 * Stand-in for the vendor group bundle's callback for a free mesh group address (the vendor's SDK is
 * not served), written from the callers.
 */
package com.tuya.smart.group.usecase.callback;

public interface IMeshGetEnableGroupCallback {
    void onSuccess(String localId);

    void onFail(String code, String msg);
}
