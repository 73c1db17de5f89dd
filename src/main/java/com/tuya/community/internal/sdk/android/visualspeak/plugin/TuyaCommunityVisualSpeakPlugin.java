/*
 * Supplies the visual-speak service by returning whatever
 * TuyaCommunityVisualSpeakManager.getInstance() gives; the class holds no state, so any number of
 * its instances behave alike.
 */
package com.tuya.community.internal.sdk.android.visualspeak.plugin;

import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeak;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityVisualSpeakPlugin;
import com.tuya.community.internal.sdk.android.visualspeak.TuyaCommunityVisualSpeakManager;

/**
 * Description : 可视对讲插件
 */
public class TuyaCommunityVisualSpeakPlugin implements ITuyaCommunityVisualSpeakPlugin {

    @Override
    public ITuyaCommunityVisualSpeak getTuyaCommunityVisualSpeakInstance() {
        return TuyaCommunityVisualSpeakManager.getInstance();
    }

}
