/*
 * Callbacks a speech model uses to report playback start, completion or failure.
 */
package com.tuya.smart.tts.api;

public interface TtsSpeakListener {
    void onStart();
    void onEnd();
    void onError();
}
