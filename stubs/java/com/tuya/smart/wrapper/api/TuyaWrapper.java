/*
 * Stand-in for the vendor SDK's TuyaWrapper (the vendor's SDK is not served).
 */
package com.tuya.smart.wrapper.api;

public class TuyaWrapper {
}
