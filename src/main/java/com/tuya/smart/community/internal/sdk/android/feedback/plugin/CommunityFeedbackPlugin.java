/*
 * Plugs the feedback feature into the community plugin manager. configure registers one shared
 * TuyaCommunityFeedbackPlugin as the ITuyaCommunityFeedbackPlugin service, and the other lifecycle
 * hooks are left empty.
 */
package com.tuya.smart.community.internal.sdk.android.feedback.plugin;

import android.app.Application;

import com.tuya.community.android.feedback.api.ITuyaCommunityFeedbackPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

public class CommunityFeedbackPlugin extends CommunityPluginManger.HolderPlugin {
    /**
     * Static, so every instance of this plugin registers the same provider object.
     */
    private static final TuyaCommunityFeedbackPlugin tuyaCommunityFeedbackPlugin = new TuyaCommunityFeedbackPlugin();

    @Override
    protected void dependency() {

    }

    @Override
    protected void configure() {
        registerService(ITuyaCommunityFeedbackPlugin.class, tuyaCommunityFeedbackPlugin);
    }

    @Override
    public void initApplication(Application context) {

    }

    @Override
    protected void execute() {

    }
}
