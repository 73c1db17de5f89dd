package com.tuya.community.android.visualspeak.api;

/**
 * Plugin manager for visual speak, providing capability to operate device media resources and notifications that related to device operation.
 */
public interface ITuyaCommunityVisualSpeakPlugin {

    /**
     * Return visual speak instance.
     * @return visual speak instance
     */
    public ITuyaCommunityVisualSpeak getTuyaCommunityVisualSpeakInstance();
}
