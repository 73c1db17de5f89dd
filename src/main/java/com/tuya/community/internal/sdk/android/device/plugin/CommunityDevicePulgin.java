/*
 * Plugin holder that makes the device plugin reachable through the community plugin manager:
 * configure() registers one shared TuyaCommunityDevicePlugin under the ITuyaCommunityDevicePlugin
 * interface, and the other lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.device.plugin;

import android.app.Application;

import com.tuya.community.android.device.api.ITuyaCommunityDevicePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

/**
 * 设备基础功能插件
 */
public class CommunityDevicePulgin extends CommunityPluginManger.HolderPlugin {

    /**
     * Static, so every holder instance registers this same object.
     */
    private static final TuyaCommunityDevicePlugin tuyaCommunityDevicePlugin = new TuyaCommunityDevicePlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityDevicePlugin.class, tuyaCommunityDevicePlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application ctx) {

    }
}
