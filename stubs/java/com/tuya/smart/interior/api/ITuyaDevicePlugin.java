/*
 * Stand-in for the vendor SDK's ITuyaDevicePlugin (the vendor's SDK is not served).
 */
package com.tuya.smart.interior.api;

public interface ITuyaDevicePlugin {
}
