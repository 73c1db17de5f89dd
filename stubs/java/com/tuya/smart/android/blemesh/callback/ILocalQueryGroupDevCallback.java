/*
 * Stand-in for the vendor SDK's callback for a mesh group's nodes (the vendor's SDK is not served),
 * written from the callers.
 */
package com.tuya.smart.android.blemesh.callback;

import java.util.List;

public interface ILocalQueryGroupDevCallback {
    void onSuccess(List<String> nodeList);

    void onError(String code, String error);
}
