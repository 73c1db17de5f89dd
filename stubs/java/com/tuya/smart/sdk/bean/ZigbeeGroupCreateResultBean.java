/*
 * Stand-in for the vendor SDK's result of a zigbee group change (the vendor's SDK is not served),
 * written from the callers: the devices that failed and each one's error code.
 */
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZigbeeGroupCreateResultBean {
    private List<String> failure = new ArrayList<>();
    private Map<String, Integer> errorCode = new HashMap<>();

    public List<String> getFailure() {
        return failure;
    }

    public void setFailure(List<String> failure) {
        this.failure = failure;
    }

    public Map<String, Integer> getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(Map<String, Integer> errorCode) {
        this.errorCode = errorCode;
    }
}
