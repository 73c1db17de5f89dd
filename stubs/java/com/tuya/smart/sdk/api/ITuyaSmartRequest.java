/*
 * Stand-in for the vendor SDK's ITuyaSmartRequest (the vendor's SDK is not served); the code only hands it on.
 */
package com.tuya.smart.sdk.api;

public interface ITuyaSmartRequest {
}
