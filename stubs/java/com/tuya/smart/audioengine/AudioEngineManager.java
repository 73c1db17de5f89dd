/*
 * Stand-in for the vendor audio engine (a native voice-activity detector, not served), written from
 * the callers: Builder().build() makes the engine getAudioEngine() returns. The engine reads 16-bit
 * PCM from the microphone and detects speech by its loudness: speech starts when 20 ms frames are
 * loud for 60 ms, and ends after 300 ms of quiet (or the maximum speech time); the utterance is then
 * handed to onVoiceData.
 */
package com.tuya.smart.audioengine;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tuya.smart.audioengine.api.AudioEngineInterface;
import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;

import java.io.ByteArrayOutputStream;

public final class AudioEngineManager {

    private static volatile AudioEngineInterface engine;

    private AudioEngineManager() {
    }

    public static Builder Builder() {
        return new Builder();
    }

    public static AudioEngineInterface getAudioEngine() {
        return engine;
    }

    public static final class Builder {
        public void build() {
            if (engine == null) {
                engine = new Vad();
            }
        }
    }

    /** Loudness-based voice activity detection on the microphone. */
    static final class Vad implements AudioEngineInterface {
        private static final int LOUD = 1200;
        private static final int START_FRAMES = 3;
        private static final int END_FRAMES = 15;

        private int sampleRate;
        private int channels;
        private int maxSpeechMillis;
        private volatile boolean running;
        private Thread worker;

        @Override
        public void enableDebug(boolean debug) {
        }

        @Override
        public synchronized int initVADEngine(int sampleRate, int channels, int level, int maxSpeechTime) {
            if (sampleRate <= 0 || channels < 1 || channels > 2) {
                return -1;
            }
            this.sampleRate = sampleRate;
            this.channels = channels;
            this.maxSpeechMillis = maxSpeechTime;
            return 0;
        }

        @Override
        public synchronized int startVADEngine(TuyaAudioEngineListener listener) {
            if (sampleRate == 0 || running) {
                return -1;
            }
            int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            int frameBytes = sampleRate / 50 * 2 * channels;
            int bufferSize = Math.max(AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT), frameBytes * 4);
            final AudioRecord record;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    record.release();
                    return -2;
                }
                record.startRecording();
            } catch (RuntimeException e) {
                return -2;
            }
            running = true;
            worker = new Thread(() -> listen(record, frameBytes, listener), "vad");
            worker.start();
            return 0;
        }

        private void listen(AudioRecord record, int frameBytes, TuyaAudioEngineListener listener) {
            byte[] frame = new byte[frameBytes];
            ByteArrayOutputStream speech = new ByteArrayOutputStream();
            int loudFrames = 0;
            int quietFrames = 0;
            boolean inSpeech = false;
            long speechStart = 0;
            try {
                while (running) {
                    int read = record.read(frame, 0, frame.length);
                    if (read < 0) {
                        listener.onErrorHappened(read);
                        return;
                    }
                    if (read == 0) {
                        Thread.sleep(20);
                        continue;
                    }
                    boolean loud = rms(frame, read) > LOUD;
                    if (!inSpeech) {
                        loudFrames = loud ? loudFrames + 1 : 0;
                        speech.write(frame, 0, read);
                        if (loudFrames >= START_FRAMES) {
                            inSpeech = true;
                            speechStart = System.currentTimeMillis();
                            byte[] lead = speech.toByteArray();
                            speech.reset();
                            int keep = Math.min(lead.length, frameBytes * START_FRAMES);
                            speech.write(lead, lead.length - keep, keep);
                            listener.onVoiceDetected();
                        } else if (speech.size() > frameBytes * START_FRAMES) {
                            byte[] lead = speech.toByteArray();
                            speech.reset();
                            int keep = frameBytes * START_FRAMES;
                            speech.write(lead, lead.length - keep, keep);
                        }
                    } else {
                        speech.write(frame, 0, read);
                        quietFrames = loud ? 0 : quietFrames + 1;
                        boolean tooLong = maxSpeechMillis > 0 && System.currentTimeMillis() - speechStart >= maxSpeechMillis;
                        if (quietFrames >= END_FRAMES || tooLong) {
                            byte[] pcm = speech.toByteArray();
                            running = false;
                            listener.onVoiceData(pcm, pcm.length, 0);
                            return;
                        }
                    }
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } finally {
                record.stop();
                record.release();
            }
        }

        private static double rms(byte[] pcm, int length) {
            long sum = 0;
            int samples = length / 2;
            for (int i = 0; i + 1 < length; i += 2) {
                int sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
                sum += (long) sample * sample;
            }
            return samples == 0 ? 0 : Math.sqrt((double) sum / samples);
        }

        @Override
        public synchronized int stopVADEngine() {
            running = false;
            return 0;
        }

        @Override
        public synchronized int destroyVADEngine() {
            running = false;
            sampleRate = 0;
            return 0;
        }
    }
}
