/*
 * Plugin that, in its configure step, registers one static TuyaCommunityCommonMobilePlugin as the
 * ITuyaCommunityCommonMobilePlugin service; the other lifecycle hooks are empty. The registered
 * object is created once at class load, so every lookup gets the same instance.
 */
package com.tuya.community.internal.sdk.android.commonmobile.plugin;

import android.app.Application;

import com.tuya.community.android.commonmobile.api.ITuyaCommunityCommonMobilePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityCommonMobilePlugin  extends CommunityPluginManger.HolderPlugin {

    private static final TuyaCommunityCommonMobilePlugin tuyaCommunityCommonMobilePlugin = new TuyaCommunityCommonMobilePlugin();

    @Override
    public void initApplication(Application application) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityCommonMobilePlugin.class, tuyaCommunityCommonMobilePlugin);
    }

    @Override
    protected void execute() {

    }
}
