/*
 * Stand-in for the vendor timer bundle's Bluetooth timer store (the vendor's SDK is not served),
 * written from the callers: one device's (or group's) timers of a category, through the timer
 * service.
 */
package com.tuya.smart.timer.ui.repository;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.timer.sdk.AbsTimerService;

import java.util.List;

public class BleAlarmRepository {
    private final AbsTimerService timerService;
    private final String category;
    private final String devId;
    private final long groupId;

    public BleAlarmRepository(AbsTimerService timerService, String category, String devId, long groupId) {
        this.timerService = timerService;
        this.category = category;
        this.devId = devId;
        this.groupId = groupId;
    }

    public void timers(ITuyaResultCallback<List<AlarmTimerBean>> callback) {
        timerService.getBleTimers(devId, groupId, category, callback);
    }

    public void delete(String timerId, IResultCallback callback) {
        timerService.deleteBleTimer(devId, groupId, timerId, callback);
    }

    public void setOpen(String timerId, boolean open, IResultCallback callback) {
        timerService.updateBleTimerStatus(devId, groupId, timerId, open, callback);
    }
}
