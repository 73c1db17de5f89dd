/*
 * Wires the work-order feature into the community plugin manager. configure registers one static
 * TuyaCommunityWorkOrderPlugin, shared by every instance of this holder, as the
 * ITuyaCommunityWorkOrderPlugin service. dependency, execute and initApplication are left empty.
 */
package com.tuya.community.internal.sdk.android.workorder.plugin;

import android.app.Application;

import com.tuya.community.android.workorder.api.ITuyaCommunityWorkOrderPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityWorkOrderPlugin extends CommunityPluginManger.HolderPlugin {

    private static final TuyaCommunityWorkOrderPlugin tuyaCommunityWorkOrderPlugin = new TuyaCommunityWorkOrderPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityWorkOrderPlugin.class, tuyaCommunityWorkOrderPlugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application ctx) {

    }

}
