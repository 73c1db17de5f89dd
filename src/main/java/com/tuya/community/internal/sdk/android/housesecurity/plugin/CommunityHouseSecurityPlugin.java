/*
 * Plugin holder that registers one shared TuyaCommunityHouseSecurityPlugin as the
 * ITuyaCommunityHouseSecurityPlugin service during configure. Its other lifecycle hooks are empty,
 * so registration is all it does.
 */
package com.tuya.community.internal.sdk.android.housesecurity.plugin;

import android.app.Application;

import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurityPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityHouseSecurityPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Static, so every holder instance registers this same object.
     */
    private static final TuyaCommunityHouseSecurityPlugin tuyaCommunityHouseSecurityPlugin = new TuyaCommunityHouseSecurityPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityHouseSecurityPlugin.class, tuyaCommunityHouseSecurityPlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application ctx) {

    }
}
