/*
 * Registers one shared TuyaCommunitySecurityPugin as the ITuyaCommunitySecurityPlugin service
 * during configure; the dependency, execute and initApplication hooks do nothing.
 */
package com.tuya.community.internal.sdk.android.communitysecurity.plugin;

import android.app.Application;

import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunitySecurityPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Created once when this class is initialised, so every registration hands out this same
     * object.
     */
    private final static TuyaCommunitySecurityPugin tuyaCommunitySecurityPugin = new TuyaCommunitySecurityPugin();


    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunitySecurityPlugin.class, tuyaCommunitySecurityPugin);
    }

    @Override
    protected void execute() {

    }

    @Override
    public void initApplication(Application application) {

    }
}
