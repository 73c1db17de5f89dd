/*
 * Stand-in for the vendor timer bundle's use case (the vendor's SDK is not served), written from the
 * callers: reads a Bluetooth device's timers, deletes one, switches one on or off; the outcome goes
 * to the callback.
 */
package com.tuya.smart.timing.api.usecase;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;

import java.util.List;

public interface ITimerUseCase {

    void bleSyncData(String devId);

    void deleteSingleTimer(String devId, String timerId);

    void updateSingleTimerStatus(String devId, String timerId, TimerUpdateEnum status);

    void onDestroy();

    interface ICallback {
        <D extends AlarmTimerBean> void newList(List<D> list);

        void error(String code, String detail);

        void deleteSuccess(List<String> groupId);

        void updateStatusSuccess(List<String> groupId);

        void syncBleDataComplete();

        void bleDeleteSuccess(List<String> groupId);

        void bleUpdateStatusSuccess(List<String> groupId);

        void deviceOffline();

        void deviceError(int code, String msg);
    }
}
