/*
 * Plugin holder for the car feature. Its configure step registers one shared
 * TuyaCommunityCarPlugin under the ITuyaCommunityCarPlugin interface, and its other hooks do
 * nothing.
 */
package com.tuya.community.internal.sdk.android.car.plugin;

import android.app.Application;

import com.tuya.community.android.car.api.ITuyaCommunityCarPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

/**
 * 车辆
 */
public class CommunityCarPlugin  extends CommunityPluginManger.HolderPlugin {

    /**
     * Created once when the class loads, so every registration hands out the same object.
     */
    private static final TuyaCommunityCarPlugin tuyaCommunityCarPlugin = new TuyaCommunityCarPlugin();

    @Override
    public void initApplication(Application application) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityCarPlugin.class, tuyaCommunityCarPlugin);
    }

    @Override
    protected void execute() {

    }
}
