/*
 * Part of the stand-in for the vendor's cloud (see TuyaCloud and BundleCloud): the timers Bluetooth
 * devices keep on themselves (by category: "" for all). A device has to be online to be read or
 * changed.
 */
package com.brirador.stubcloud;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class BundleTimer {

    /** devId -> its timers */
    private static final Map<String, List<AlarmTimerBean>> TIMERS = new HashMap<>();
    /** timerId -> category */
    private static final Map<String, String> CATEGORIES = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong(1);

    private BundleTimer() {
    }

    private static HomeCloud.Device online(String devId) throws TuyaCloud.CloudError {
        HomeCloud.Device d = HomeCloud.requireDevice(devId);
        if (!d.online) throw new TuyaCloud.CloudError("DEVICE_OFFLINE", "device is offline: " + devId);
        return d;
    }

    /** The device gets a timer (what setting one on the device does); answers its id. */
    public static synchronized String add(String devId, String category, String time, String loops, boolean open)
            throws TuyaCloud.CloudError {
        online(devId);
        AlarmTimerBean timer = new AlarmTimerBean();
        timer.setTimerId("timer" + IDS.incrementAndGet());
        timer.setTime(time);
        timer.setLoops(loops);
        timer.setStatus(open ? 1 : 0);
        TIMERS.computeIfAbsent(devId, k -> new ArrayList<>()).add(timer);
        CATEGORIES.put(timer.getTimerId(), category == null ? "" : category);
        return timer.getTimerId();
    }

    public static synchronized List<AlarmTimerBean> timers(String devId, String category) throws TuyaCloud.CloudError {
        online(devId);
        List<AlarmTimerBean> list = new ArrayList<>();
        for (AlarmTimerBean t : TIMERS.getOrDefault(devId, new ArrayList<>())) {
            if (category == null || category.isEmpty() || category.equals(CATEGORIES.get(t.getTimerId()))) list.add(t);
        }
        return list;
    }

    private static AlarmTimerBean timer(String devId, String timerId) throws TuyaCloud.CloudError {
        for (AlarmTimerBean t : TIMERS.getOrDefault(devId, new ArrayList<>())) {
            if (t.getTimerId().equals(timerId)) return t;
        }
        throw new TuyaCloud.CloudError("TIMER_NOT_EXIST", "no such timer: " + timerId);
    }

    public static synchronized void delete(String devId, String timerId) throws TuyaCloud.CloudError {
        online(devId);
        TIMERS.get(devId).remove(timer(devId, timerId));
        CATEGORIES.remove(timerId);
    }

    public static synchronized void setOpen(String devId, String timerId, boolean open) throws TuyaCloud.CloudError {
        online(devId);
        timer(devId, timerId).setStatus(open ? 1 : 0);
    }
}
