/*
 * Plugin holder that, in its configure step, registers one shared TuyaCommunityTicketLoginPlugin
 * object as the ITuyaCommunityTicketLoginPlugin service; the application, dependency and execute
 * hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.ticketlogin.plugin;

import android.app.Application;

import com.tuya.community.android.ticketlogin.api.ITuyaCommunityTicketLoginPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityTicketLoginPlugin extends CommunityPluginManger.HolderPlugin {
    /**
     * Static, so every holder instance registers the same service object.
     */
    private static final TuyaCommunityTicketLoginPlugin tuyaCommunityTicketLoginPlugin
            = new TuyaCommunityTicketLoginPlugin();

    @Override
    public void initApplication(Application application) {
    }


    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityTicketLoginPlugin.class, tuyaCommunityTicketLoginPlugin);
    }

    @Override
    protected void execute() {

    }
}
