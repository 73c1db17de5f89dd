/*
 * Stand-in for the vendor activator's statistics upload (the vendor's SDK is not served), written
 * from the callers: the pairing data goes to the app's statistics service, when one is registered.
 */
package com.tuya.smart.activator.ui.kit;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

public final class TuyaDataTrackManager {
    public static final String EVENT_ID = "activator_track";

    private TuyaDataTrackManager() {
    }

    public static void uploadTrackData(Map<String, Object> data) {
        StatService stat = MicroServiceManager.getInstance().findServiceByInterface(StatService.class.getName());
        if (stat == null) return;
        Map<String, String> values = new HashMap<>();
        for (Map.Entry<String, Object> e : data.entrySet()) values.put(e.getKey(), String.valueOf(e.getValue()));
        stat.event(EVENT_ID, values);
    }
}
