/*
 * Implements the community device plugin interface by returning the objects from the community
 * managers' getInstance() methods. The request object is borrowed from the base device plugin,
 * which is looked up through PluginManager on each call.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import com.tuya.community.android.device.api.ITuyaCommunityDataManager;
import com.tuya.community.android.device.api.ITuyaCommunityDevice;
import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.community.internal.sdk.android.device.TuyaCommunityDataManager;
import com.tuya.community.internal.sdk.android.device.TuyaCommunityDeviceManager;
import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.sdk.api.ITuyaSmartRequest;

public class TuyaCommunityDevicePlugin implements ITuyaCommunityDevicePlugin{
    @Override
    public ITuyaCommunityDevice getTuyaCommunityDeviceInstance() {
        return TuyaCommunityDeviceManager.getInstance();
    }

    @Override
    public ITuyaCommunityDataManager getDataInstance() {
        return TuyaCommunityDataManager.getInstance();
    }

    @Override
    public ITuyaSmartRequest getRequestInstance() {
        // The base device plugin is looked up at call time and not cached. When no such service is
        // registered, this method returns null, so callers must check the result before using it.
        ITuyaDevicePlugin mDeviceService = PluginManager.service(ITuyaDevicePlugin.class);
        if(mDeviceService == null){
            return null;
        }else {
            return mDeviceService.getRequestInstance();
        }
    }
}
