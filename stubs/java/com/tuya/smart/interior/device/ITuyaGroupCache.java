/*
 * Stand-in for the vendor SDK's group cache (the vendor's SDK is not served), written from the
 * callers: a group the app made joins the cache.
 */
package com.tuya.smart.interior.device;

import com.tuya.smart.interior.device.bean.GroupRespBean;

public interface ITuyaGroupCache {
    void addGroup(GroupRespBean group);
}
