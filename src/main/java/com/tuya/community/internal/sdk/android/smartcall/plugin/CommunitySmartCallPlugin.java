/*
 * Plugin entry that, during configure, registers one static TuyaCommunitySmartCallPlugin under
 * ITuyaCommunitySmartCallPlugin so smart-call features can be obtained by interface; dependency,
 * execute and initApplication are empty.
 */
package com.tuya.community.internal.sdk.android.smartcall.plugin;

import android.app.Application;

import com.tuya.community.android.smartcall.api.ITuyaCommunitySmartCallPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunitySmartCallPlugin extends CommunityPluginManger.HolderPlugin{

    /**
     * Static, so each instance of this plugin class registers the same object.
     */
    private static final TuyaCommunitySmartCallPlugin tuyaCommunitySmartCallPlugin = new TuyaCommunitySmartCallPlugin();

    @Override
    protected void dependency() {}

    @Override
    protected void configure() {
        registerService(ITuyaCommunitySmartCallPlugin.class, tuyaCommunitySmartCallPlugin);
    }

    @Override
    protected void execute() {}

    @Override
    public void initApplication(Application application) {}

}
