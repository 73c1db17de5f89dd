/*
 * Stand-in for the vendor SDK's device list manager (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.api;

public interface ITuyaDeviceListManager {

    ITuyaDeviceBizPropBeanListManager getTuyaDeviceBizPropBeanListManager();
}
