/*
 * Stand-in for the vendor speech bundle's audio helper, written from the callers: wraps PCM in a
 * WAV (RIFF) header.
 */
package com.tuya.smart.speech.base;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class AudioUtils {
    private AudioUtils() {
    }

    /** The PCM samples as a WAV file of the given rate, bytes per sample and channels. */
    public static byte[] getRecordingAsWav(byte[] pcm, int sampleRate, short resolutionInBytes, short channels) {
        int dataLength = pcm == null ? 0 : pcm.length;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataLength).order(ByteOrder.LITTLE_ENDIAN);
        wav.put(new byte[]{'R', 'I', 'F', 'F'});
        wav.putInt(36 + dataLength);
        wav.put(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
        wav.putInt(16);
        wav.putShort((short) 1);
        wav.putShort(channels);
        wav.putInt(sampleRate);
        wav.putInt(sampleRate * channels * resolutionInBytes);
        wav.putShort((short) (channels * resolutionInBytes));
        wav.putShort((short) (resolutionInBytes * 8));
        wav.put(new byte[]{'d', 'a', 't', 'a'});
        wav.putInt(dataLength);
        if (pcm != null) {
            wav.put(pcm);
        }
        return wav.array();
    }
}
