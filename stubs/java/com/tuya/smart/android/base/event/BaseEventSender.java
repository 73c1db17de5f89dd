/*
 * Stand-in for the vendor SDK's event sender base (the vendor's SDK is not served): posts on the SDK's
 * event bus (TuyaSdk.getEventBus()).
 */
package com.tuya.smart.android.base.event;

import com.tuya.smart.sdk.TuyaSdk;

public class BaseEventSender {

    protected static void send(Object event) {
        TuyaSdk.getEventBus().post(event);
    }
}
