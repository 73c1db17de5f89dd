/*
 * Stand-in for the vendor timer bundle's service type (the vendor's SDK is not served), written from
 * the callers: the timers a Bluetooth device keeps, read, deleted and switched on or off through the
 * device (of a device, or of a group when groupId is set).
 */
package com.tuya.smart.timer.sdk;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.api.service.MicroService;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public abstract class AbsTimerService extends MicroService {

    public abstract void getBleTimers(String devId, long groupId, String category, ITuyaResultCallback<List<AlarmTimerBean>> callback);

    public abstract void deleteBleTimer(String devId, long groupId, String timerId, IResultCallback callback);

    public abstract void updateBleTimerStatus(String devId, long groupId, String timerId, boolean open, IResultCallback callback);
}
