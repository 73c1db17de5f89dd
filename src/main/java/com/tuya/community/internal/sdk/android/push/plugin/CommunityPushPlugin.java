/*
 * Registers the push plugin with the community plugin manager. The constructor builds one
 * TuyaCommunityPushPlugin, and configure publishes it under ITuyaCommunityPushPlugin so that
 * lookups of that interface get this instance. The other lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.push.plugin;

import android.app.Application;

import com.tuya.community.android.push.api.ITuyaCommunityPushPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityPushPlugin extends CommunityPluginManger.HolderPlugin {

    private TuyaCommunityPushPlugin tuyaCommunityPush;

    public CommunityPushPlugin() {
        tuyaCommunityPush = new TuyaCommunityPushPlugin();
    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityPushPlugin.class, tuyaCommunityPush);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
