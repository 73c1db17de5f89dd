/*
 * Registers one shared TuyaCommunityVisualSpeakPlugin as the implementation of
 * ITuyaCommunityVisualSpeakPlugin when configure runs; dependency, execute and initApplication do
 * nothing.
 */
package com.tuya.community.internal.sdk.android.visualspeak.plugin;

import android.app.Application;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.community.internal.sdk.android.core.CommunityPluginManger;

/**
 * Description : 可视对讲插件
 */
public class CommunityVisualSpeakPlugin extends CommunityPluginManger.HolderPlugin {

    /**
     * Created once when the class loads, so every instance of this plugin registers the same
     * object.
     */
    private static final TuyaCommunityVisualSpeakPlugin tuyaCommunityVisualSpeakPlugi = new TuyaCommunityVisualSpeakPlugin();

    @Override
    protected void dependency() {

    }


    @Override
    protected void configure() {
        registerService(ITuyaCommunityVisualSpeakPlugin.class, tuyaCommunityVisualSpeakPlugi);
    }


    @Override
    protected void execute() {

    }


    @Override
    public void initApplication(Application context) {

    }

}
