/*
 * Stand-in for the vendor timer bundle's Bluetooth timer use cases (the vendor's SDK is not served),
 * written from the callers: each operation goes through the repository; an offline device is told
 * as deviceOffline, other failures as error; nothing is told after onDestroy.
 */
package com.tuya.smart.timer.usecase;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.constant.TimerUpdateEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.timer.ui.repository.BleAlarmRepository;
import com.tuya.smart.timing.api.usecase.ITimerUseCase;

import java.util.Collections;
import java.util.List;

public class BleTimerUseCases implements ITimerUseCase {

    private final BleAlarmRepository repository;
    private ICallback callback;

    public BleTimerUseCases(BleAlarmRepository repository, ICallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    private void failed(String code, String msg) {
        if (callback == null) return;
        if ("DEVICE_OFFLINE".equals(code)) callback.deviceOffline();
        else callback.error(code, msg == null ? "" : msg);
    }

    @Override
    public void bleSyncData(String devId) {
        repository.timers(new ITuyaResultCallback<List<AlarmTimerBean>>() {
            @Override
            public void onSuccess(List<AlarmTimerBean> result) {
                if (callback == null) return;
                callback.newList(result);
                if (callback != null) callback.syncBleDataComplete();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                failed(errorCode, errorMessage);
            }
        });
    }

    @Override
    public void deleteSingleTimer(String devId, String timerId) {
        repository.delete(timerId, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.bleDeleteSuccess(Collections.singletonList(timerId));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                failed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void updateSingleTimerStatus(String devId, String timerId, TimerUpdateEnum status) {
        repository.setOpen(timerId, status == TimerUpdateEnum.OPEN, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.bleUpdateStatusSuccess(Collections.singletonList(timerId));
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                failed(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        callback = null;
    }
}
