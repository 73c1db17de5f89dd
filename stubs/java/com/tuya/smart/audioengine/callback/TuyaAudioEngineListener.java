/*
 * Stand-in for the vendor audio engine's listener (the engine is not served), written from the
 * callers.
 */
package com.tuya.smart.audioengine.callback;

public abstract class TuyaAudioEngineListener {
    /** Speech started. */
    public abstract void onVoiceDetected();

    public abstract void onErrorHappened(int error);

    /** The PCM of the whole utterance, once speech ended. */
    public abstract void onVoiceData(byte[] pcm, int voiceLength, int pcmType);
}
