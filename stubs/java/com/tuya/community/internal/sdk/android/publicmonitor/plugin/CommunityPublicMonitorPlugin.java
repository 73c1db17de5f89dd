/*
 * Stand-in for the community SDK's public-monitor plugin (listed by CommunityPluginManger; no file of
 * the first commit holds it), written from its callers: it registers the public-area monitor manager
 * (the same one the visual speak plugin hands out) as the ITuyaCommunityPublicMonitor service.
 */
package com.tuya.community.internal.sdk.android.publicmonitor.plugin;

import android.app.Application;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;
import com.tuya.community.internal.sdk.android.visualspeak.TuyaCommunityPublicMonitorManager;

public class CommunityPublicMonitorPlugin extends CommunityPluginManger.HolderPlugin {

    private static final TuyaCommunityPublicMonitorManager publicMonitor = new TuyaCommunityPublicMonitorManager();

    @Override
    public void initApplication(Application application) {
    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityPublicMonitor.class, publicMonitor);
    }

    @Override
    protected void dependency() {
    }

    @Override
    protected void execute() {
    }
}
