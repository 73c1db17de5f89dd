/*
 * Plugin holder whose configure step registers one shared visitor plugin instance as the service
 * for the visitor plugin interface. Its application, dependency and execute hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.visitor.plugin;

import android.app.Application;

import com.tuya.community.android.visitor.api.ITuyacommunityVisitorPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

/**
 *  访客内部管理插件
 */
public class CommunityVisitorPlugin extends CommunityPluginManger.HolderPlugin {
    /**
     * Static, so every holder instance registers this same object.
     */
    private static final TuyaCommunityVisitorPlugin tuyaCommunityVisitorPlugin = new TuyaCommunityVisitorPlugin();

    @Override
    public void initApplication(Application application) {

    }

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        // Callers that look up the visitor plugin interface get the object above.
        registerService(ITuyacommunityVisitorPlugin.class, tuyaCommunityVisitorPlugin);
  }

    @Override
    protected void execute() {

    }

}
