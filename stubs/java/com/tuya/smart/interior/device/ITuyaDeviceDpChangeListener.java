/*
 * Stand-in for the vendor SDK's data-point listener (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.device;

public interface ITuyaDeviceDpChangeListener {
    void onDpChanged(String devId, String dpStr, boolean fromCloud);
}
