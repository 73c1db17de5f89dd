/*
 * Plugin hook for the urgent-help module: of its four lifecycle overrides only configure does any
 * work, registering one static TuyaCommunityUrgentHelpPlugin as the ITuyaCommunityUrgentHelpPlugin
 * service.
 */
package com.tuya.community.internal.sdk.android.urgenthelp.plugin;

import android.app.Application;

import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityUrgentHelpPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Created once when the class loads and shared, so every registration hands out this same
     * object.
     */
    private static final TuyaCommunityUrgentHelpPlugin tuyaCommunityUrgentHelpPlugin = new TuyaCommunityUrgentHelpPlugin();

    @Override
    public void initApplication(Application app) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityUrgentHelpPlugin.class,
                tuyaCommunityUrgentHelpPlugin);
    }

    @Override
    protected void execute() {

    }

}
