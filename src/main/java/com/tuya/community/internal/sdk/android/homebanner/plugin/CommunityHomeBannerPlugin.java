/*
 * Plugin entry for the home banner module. In configure it registers one shared
 * TuyaCommunityHomeBannerPlugin as the ITuyaCommunityHomeBannerPlugin service, and its dependency,
 * execute and initApplication steps do nothing.
 */
package com.tuya.community.internal.sdk.android.homebanner.plugin;

import android.app.Application;

import com.tuya.community.android.homebanner.api.ITuyaCommunityHomeBannerPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityHomeBannerPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Static, so every instance of this plugin registers the same object.
     */
    private static final TuyaCommunityHomeBannerPlugin tuyaCommunityCommonMobilePlugin = new TuyaCommunityHomeBannerPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityHomeBannerPlugin.class, tuyaCommunityCommonMobilePlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application context) {

    }
}
