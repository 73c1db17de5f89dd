/*
 * Implements IIPCCloudTool as an AbstractOptimusManager service: init does nothing, and identifier
 * and version each return a fixed string.
 */
package com.tuya.smart.ipc.camera.cloudtool.optimus;

import android.content.Context;

import com.tuya.smart.optimus.annotation.TuyaOptimusService;
import com.tuya.smart.optimus.sdk.AbstractOptimusManager;

@TuyaOptimusService(IIPCCloudTool.class)
class IPCCloudTool extends AbstractOptimusManager implements IIPCCloudTool{
    /**
     * Empty body; the passed context is neither stored nor used.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Object identifier() {
        return "tuyasmart-ipc-camera-cloudtool";
    }

    @Override
    public String version() {
        return "3.34.5";
    }
}
