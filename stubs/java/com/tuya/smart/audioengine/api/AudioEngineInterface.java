/*
 * Stand-in for the vendor audio engine (the engine is not served), written from the callers: voice
 * activity detection on the microphone. Methods return 0 on success.
 */
package com.tuya.smart.audioengine.api;

import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;

public interface AudioEngineInterface {
    void enableDebug(boolean debug);

    int initVADEngine(int sampleRate, int channels, int level, int maxSpeechTime);

    int startVADEngine(TuyaAudioEngineListener listener);

    int stopVADEngine();

    int destroyVADEngine();
}
