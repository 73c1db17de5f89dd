/*
 * Stand-in for the vendor SDK's TuyaDeviceActivatorManager (the vendor's SDK is not served).
 */
package com.tuya.smart.activator.config.api;

public class TuyaDeviceActivatorManager {
}
