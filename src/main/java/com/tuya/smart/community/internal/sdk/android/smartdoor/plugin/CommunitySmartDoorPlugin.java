/*
 * Plugs smart-door support into the community plugin manager. During configure it registers one
 * shared TuyaCommunitySmartDoorPlugin under the ITuyaCommunitySmartDoorPlugin interface, so
 * callers can look the service up by that interface. The other lifecycle hooks do nothing.
 */
package com.tuya.smart.community.internal.sdk.android.smartdoor.plugin;

import android.app.Application;

import com.tuya.community.android.smartdoor.api.ITuyaCommunitySmartDoorPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunitySmartDoorPlugin extends CommunityPluginManger.HolderPlugin {
    /**
     * Static, so every CommunitySmartDoorPlugin object registers the same provider instance.
     */
    private final static TuyaCommunitySmartDoorPlugin tuyaCommunitySmartDoorPlugin = new TuyaCommunitySmartDoorPlugin();

    @Override
    public void initApplication(Application ctx) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunitySmartDoorPlugin.class, tuyaCommunitySmartDoorPlugin);
    }

    @Override
    protected void execute() {

    }
}
