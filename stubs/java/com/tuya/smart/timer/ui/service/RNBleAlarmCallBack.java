/*
 * Stand-in for the vendor timer bundle's answer to the React Native timer calls (the vendor's SDK is
 * not served), written from the callers: the timers (or null after a change), or a failure code
 * (1 offline, 2 error, 3 device error, 4 timeout, 5 error code "0") with its text.
 */
package com.tuya.smart.timer.ui.service;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.List;

public interface RNBleAlarmCallBack {
    void successful(List<AlarmTimerBean> list);

    void fail(int code, String msg);
}
