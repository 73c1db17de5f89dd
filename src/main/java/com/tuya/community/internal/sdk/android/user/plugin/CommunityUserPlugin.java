/*
 * Plugin holder that declares a dependency on the device plugin and, when configured, registers
 * one shared user-plugin object under the community user plugin interface; its execute and
 * application-init hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.user.plugin;

import android.app.Application;

import com.tuya.community.android.user.api.ITuyaCommunityUserPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

public class CommunityUserPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Built once when the class loads, so every configure call registers this same object.
     */
    private static final TuyaCommunityUserPlugin tuyaUserPlugin = new TuyaCommunityUserPlugin();

    @Override
    protected void dependency() {
        dependsOn(ITuyaDevicePlugin.class);
    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityUserPlugin.class, tuyaUserPlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
