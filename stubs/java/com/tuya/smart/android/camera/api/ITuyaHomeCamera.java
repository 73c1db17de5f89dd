/*
 * Stand-in for the vendor SDK's camera messaging (the vendor's SDK is not served): sends a message to a camera device.
 */
package com.tuya.smart.android.camera.api;

import com.alibaba.fastjson.JSONObject;

public interface ITuyaHomeCamera {

    void publish(String devId, String pv, String localKey, JSONObject data, int protocol);
}
