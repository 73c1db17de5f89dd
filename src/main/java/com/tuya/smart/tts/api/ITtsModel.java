/*
 * Defines the speech model contract: choose a locale, speak a payload with progress callbacks,
 * stop.
 */
package com.tuya.smart.tts.api;

import com.tuya.smart.android.mvp.model.IModel;

import java.util.Locale;

public interface ITtsModel extends IModel {
    boolean setLanguage(Locale locale);

    void speak(Object object, TtsSpeakListener ttsSpeakListener);

    void stop();
}
