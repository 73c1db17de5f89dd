/*
 * Stand-in for the vendor's scene SDK callback (the SDK is not served): one answer of a scene
 * service call, the result or an error code and message.
 */
package com.tuya.smart.scene.api;

public interface IResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMessage);
}
