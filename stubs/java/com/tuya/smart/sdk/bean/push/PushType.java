/*
 * Stand-in for the vendor SDK's kinds of push messages (the vendor's SDK is not served).
 */
package com.tuya.smart.sdk.bean.push;

public enum PushType {
    PUSH_ALARM,
    PUSH_FAMILY,
    PUSH_NOTIFY,
    PUSH_MARKETING
}
