/*
 * Stand-in for the vendor SDK's TuyaOptimusSdk (the vendor's SDK is not served).
 */
package com.tuya.smart.optimus.sdk;

public class TuyaOptimusSdk {
}
