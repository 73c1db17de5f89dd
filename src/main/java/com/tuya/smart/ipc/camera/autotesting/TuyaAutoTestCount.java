/*
 * Registers the class as the Optimus service implementation of ITuyaAutoTestCount. Its init only
 * writes a log line, and identifier and version each return a fixed string that names the module
 * to the service manager.
 */
package com.tuya.smart.ipc.camera.autotesting;

import android.content.Context;

import com.tuya.smart.camera.utils.chaos.L;
import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(value = ITuyaAutoTestCount.class)
public class TuyaAutoTestCount extends AbstractOptimusManager implements ITuyaAutoTestCount{

    private static final String TAG="ITuyaAutoTestCount";

    @Override
    public void init(Context context) {
        L.i(TAG,"init ITuyaAutoTestCount");
    }

    @Override
    public Object identifier() {
        return "tuyasmart-ipc-camera-autotest";
    }

    @Override
    public String version() {
        return "3.32.5";
    }

}
