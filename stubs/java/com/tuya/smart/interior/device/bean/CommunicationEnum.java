/*
 * Stand-in for the vendor SDK's device channels (the vendor's SDK is not served), written from the
 * callers.
 */
package com.tuya.smart.interior.device.bean;

public enum CommunicationEnum {
    /** Bluetooth (local). */
    BLE
}
