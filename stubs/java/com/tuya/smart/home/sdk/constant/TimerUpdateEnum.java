/*
 * Stand-in for the vendor SDK's timer switch (the vendor's SDK is not served), written from the
 * callers: a timer is turned on or off.
 */
package com.tuya.smart.home.sdk.constant;

public enum TimerUpdateEnum {
    OPEN,
    CLOSE
}
