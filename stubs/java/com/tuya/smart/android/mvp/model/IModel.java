/*
 * Stand-in for the vendor SDK's model interface (the vendor's SDK is not served).
 */
package com.tuya.smart.android.mvp.model;

public interface IModel {
    void onDestroy();
}
