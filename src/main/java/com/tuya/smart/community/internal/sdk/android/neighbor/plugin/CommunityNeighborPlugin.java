/*
 * Plugs the neighbourhood feature into the community plugin manager by registering one shared
 * TuyaCommunityNeighborPlugin under ITuyaCommunityNeighborPlugin during configure; the other
 * lifecycle hooks do nothing.
 */
package com.tuya.smart.community.internal.sdk.android.neighbor.plugin;

import android.app.Application;

import com.tuya.community.android.neighbor.api.ITuyaCommunityNeighborPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityNeighborPlugin extends CommunityPluginManger.HolderPlugin {
    private static final TuyaCommunityNeighborPlugin tuyaCommunityCommonPlugin = new TuyaCommunityNeighborPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityNeighborPlugin.class, tuyaCommunityCommonPlugin);
    }

    @Override
    protected void execute() {

    }


    @Override
    public void initApplication(Application ctx) {

    }
}
