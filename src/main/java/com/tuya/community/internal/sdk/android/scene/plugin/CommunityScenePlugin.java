/*
 * Plugin entry that registers one static TuyaCommunityScenePlugin under the
 * ITuyaCommunityScenePlugin interface during configure, so it can be looked up through
 * CommunityPluginManger; the other lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.scene.plugin;

import android.app.Application;

import com.tuya.community.android.scene.api.ITuyaCommunityScenePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityScenePlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Static, so every CommunityScenePlugin registers the same object.
     */
    private static final TuyaCommunityScenePlugin tuyaScenePlugin = new TuyaCommunityScenePlugin();

    @Override
    protected void dependency() {}

    @Override
    protected void configure() {
        registerService(ITuyaCommunityScenePlugin.class, tuyaScenePlugin);
    }

    @Override
    protected void execute() {}

    @Override
    public void initApplication(Application application) {}
}
