/*
 * Plugin holder for the face service: configure() registers one static
 * TuyaCommunityFaceServicePlugin under ITuyaCommunityFaceServicePlugin so other code can look it
 * up by that interface. The dependency, execute and initApplication hooks are empty.
 */
package com.tuya.community.internal.sdk.android.faceservice.plugin;

import android.app.Application;

import com.tuya.community.android.faceservice.api.ITuyaCommunityFaceServicePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

/**
 * 人脸服务插件
 */

public class CommunityFaceService extends CommunityPluginManger.HolderPlugin {

    private static final TuyaCommunityFaceServicePlugin tuyaCommunityFaceServicePlugin = new TuyaCommunityFaceServicePlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        // No other method in this class registers the service.
        registerService(ITuyaCommunityFaceServicePlugin.class, tuyaCommunityFaceServicePlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application ctx) {

    }
}
