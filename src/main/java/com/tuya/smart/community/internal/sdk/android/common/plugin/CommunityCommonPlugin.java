/*
 * Plugin that, in its configure step, registers one shared TuyaCommunityCommonPlugin object as the
 * ITuyaCommunityCommonPlugin service; its dependency, execute and initApplication hooks do
 * nothing.
 */
package com.tuya.smart.community.internal.sdk.android.common.plugin;

import android.app.Application;

import com.tuya.community.android.common.api.ITuyaCommunityCommonPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityCommonPlugin extends CommunityPluginManger.HolderPlugin {
    /**
     * Built once when the class loads, so each configure call registers the same object.
     */
    private final static TuyaCommunityCommonPlugin tuyaCommunityCommonPlugin = new TuyaCommunityCommonPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityCommonPlugin.class, tuyaCommunityCommonPlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
