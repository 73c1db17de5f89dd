/*
 * Stand-in for the vendor SDK's MQTT message beans (not served): the "smart enable update" push
 * (protocol 401) telling that a scene was enabled, disabled, added, updated or deleted; smartData
 * holds "type" and "ruleId".
 */
package com.tuya.smart.interior.device.confusebean;

import com.alibaba.fastjson.JSONObject;

public class MQ_401_SmartEnableUpdate {
    private JSONObject smartData;

    public MQ_401_SmartEnableUpdate() {
    }

    public MQ_401_SmartEnableUpdate(JSONObject smartData) {
        this.smartData = smartData;
    }

    public JSONObject getSmartData() {
        return smartData;
    }

    public void setSmartData(JSONObject smartData) {
        this.smartData = smartData;
    }
}
