/*
 * Plugs the house module into the community plugin manager by registering one shared house plugin
 * implementation during configuration; the other lifecycle hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.house.plugin;

import android.app.Application;

import com.tuya.community.android.house.ITuyaCommunityHousePlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityHousePlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Static, so every instance of this holder registers the very same plugin object.
     */
    private final static TuyaCommunityHousePlugin tuyaCommunityHomePlugin = new TuyaCommunityHousePlugin();

    @Override
    public void initApplication(Application applicationContext) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityHousePlugin.class, tuyaCommunityHomePlugin);
    }

    @Override
    protected void execute() {

    }
}
