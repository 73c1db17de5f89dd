/*
 * Plugin entry that the core plugin manager creates by class name. Its only active hook,
 * configure, registers the service facade under ITuyaCommunityServicePlugin, and the other hooks
 * do nothing.
 */
package com.tuya.community.internal.sdk.android.communityservice.plugin;

import android.app.Application;

import com.tuya.community.android.communityservice.api.ITuyaCommunityServicePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityServicePlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * The field is static, so every instance the manager creates registers the same facade object.
     */
    private static final TuyaCommunityServicePlugin tuyaCommunityServicePlugin = new TuyaCommunityServicePlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityServicePlugin.class, tuyaCommunityServicePlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
