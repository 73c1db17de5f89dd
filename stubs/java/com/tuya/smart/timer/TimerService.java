/*
 * Stand-in for the vendor timer bundle's service (the vendor's SDK is not served): a device's
 * timers live on the device, here the cloud stand-in's device (com.brirador.stubcloud.BundleTimer),
 * which has to be online to be asked; the answer comes on the main thread.
 */
package com.tuya.smart.timer;

import android.os.Handler;
import android.os.Looper;

import com.brirador.stubcloud.BundleTimer;
import com.brirador.stubcloud.TuyaCloud;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.timer.sdk.AbsTimerService;

import java.util.List;

public class TimerService extends AbsTimerService {

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public void getBleTimers(String devId, long groupId, String category, ITuyaResultCallback<List<AlarmTimerBean>> callback) {
        try {
            List<AlarmTimerBean> timers = BundleTimer.timers(devId, category);
            post(() -> callback.onSuccess(timers));
        } catch (TuyaCloud.CloudError e) {
            post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void deleteBleTimer(String devId, long groupId, String timerId, IResultCallback callback) {
        try {
            BundleTimer.delete(devId, timerId);
            post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            post(() -> callback.onError(e.code, e.getMessage()));
        }
    }

    @Override
    public void updateBleTimerStatus(String devId, long groupId, String timerId, boolean open, IResultCallback callback) {
        try {
            BundleTimer.setOpen(devId, timerId, open);
            post(callback::onSuccess);
        } catch (TuyaCloud.CloudError e) {
            post(() -> callback.onError(e.code, e.getMessage()));
        }
    }
}
