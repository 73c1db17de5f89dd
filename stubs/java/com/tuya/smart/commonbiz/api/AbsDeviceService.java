/*
 * Stand-in for the vendor's device service type (the vendor's SDK is not served), written from the
 * callers: told when a group of devices was created.
 */
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.api.service.MicroService;

public abstract class AbsDeviceService extends MicroService {
    public abstract void onGroupAdd(long groupId);
}
