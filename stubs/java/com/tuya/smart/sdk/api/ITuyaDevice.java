/*
 * Stand-in for the vendor SDK (not served): one device: publishing data points and listening to
 * its reports.
 */
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void publishDps(String dps, IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void onDestroy();
}
