/*
 * Stand-in for the vendor SDK's TuyaIPCSdk (the vendor's SDK is not served).
 */
package com.tuya.smart.android.camera.sdk;

public class TuyaIPCSdk {
}
