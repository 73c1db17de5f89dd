/*
 * Drives one voice-activity-detection session over the audio engine and turns the captured speech
 * into WAV for a subclass. initVad must run first: it builds the engine and reports 9210 or 9211,
 * and without an engine startListen returns after resetting state. startListen registers a
 * listener whose callbacks report codes through resultSuccess or resultError, stop the engine on
 * the handler thread and pass WAV bytes to onAudioDataReceived. The isInSpeech and isCanceled
 * flags are shared by the public calls and the listener, so onSpeechEnd runs once per session and
 * a cancel suppresses it.
 */
package com.tuya.smart.speech.base;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;
import com.tuya.smart.audioengine.AudioEngineManager;
import com.tuya.smart.audioengine.api.AudioEngineInterface;
import com.tuya.smart.audioengine.callback.TuyaAudioEngineListener;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.statapi.StatService;

/**
 * 语义识别基础父类,
 * 通过VAD检测语音，将识别到的语音数据转换为wav后交由子类处理
 */

public abstract class BaseTuyaChatModel extends BaseModel implements IChatModel {
    private static final String TAG = "BaseTuyaChatModel";
    protected MessageBean mCurMessageBean;
    private AudioEngineInterface tuyaAudioEngine;
    protected String audioType = "wav";
    /**
     * Sample rate in hertz, passed both to the VAD engine and to the WAV header, so changing it
     * changes both.
     */
    protected int sampleRate = 16000;
    protected int noSpeechTimeout = 5000;
    protected int vadPauseTime = 300;
    protected int maxSpeechTimeSeconds = 5000;
    private boolean isInSpeech = false;
    private boolean isCanceled = false;
    /**
     * Two bytes per sample and one channel describe 16-bit mono PCM; at 16000 Hz that is 16000 × 2
     * × 1 = 32000 bytes per second of audio.
     */
    private short RESOLUTION_IN_BYTES = 2;
    private short CHANNELS = 1;


    /**
     * Sensitivity levels for initVADEngine; initVad always passes VAD_LEVEL_HIGH (3).
     */
    public static final int VAD_LEVEL_VERYLOW = 0;
    public static final int VAD_LEVEL_LOW = 1;
    public static final int VAD_LEVEL_MEDIUM = 2;
    public static final int VAD_LEVEL_HIGH = 3;

    protected final StatService mStatService = (StatService) MicroContext.getServiceManager().findServiceByInterface(StatService.class.getName());

    public BaseTuyaChatModel(Context context, SafeHandler handler) {
        super(context, handler);
    }


    protected void initVad() {
        L.d(TAG, "initVad----");
        // The engine is built before it is fetched; if getAudioEngine still yields null, the same
        // 9211 code as a failed init is reported and the engine field stays null.
        AudioEngineManager.Builder().build();
        tuyaAudioEngine = AudioEngineManager.getAudioEngine();
        if (tuyaAudioEngine == null) {
            resultError(9211, null, null);
            return;
        }
        tuyaAudioEngine.enableDebug(false);
        // A return value of 0 is taken as success; any other value is reported as 9211.
        int vadresult = tuyaAudioEngine.initVADEngine(sampleRate, CHANNELS, VAD_LEVEL_HIGH, maxSpeechTimeSeconds);
        if (vadresult == 0) {
            resultSuccess(9210, null);
        } else {
            resultError(9211, null, null);
        }
    }

    protected void onSpeechStart() {
        resultSuccess(9201, null);
    }


    private void doEndSpeech() {
        L.d(TAG, "doEndSpeech---");
        // The isInSpeech guard makes this idempotent: stopListen, an engine error and final voice
        // data can each call it, but onSpeechEnd runs at most once until startListen sets the flag
        // again.
        if (!isInSpeech) {
            return;
        }
        isInSpeech = false;
        onSpeechEnd();
    }

    protected void onSpeechEnd() {
    }


    @Override
    public void startListen() {
        L.d(TAG, "startListen------  ");
        // Flags and the message bean are reset before the null-engine check, so a session without
        // an engine still looks started but gets no callbacks and no 9200.
        isInSpeech = true;
        isCanceled = false;
        mCurMessageBean = new MessageBean();
        mCurMessageBean.setTimeStamp(System.currentTimeMillis());
        if (tuyaAudioEngine == null) {
            return;
        }

        int startResult = tuyaAudioEngine.startVADEngine(new TuyaAudioEngineListener() {
            @Override
            public void onVoiceDetected() {
                L.d(TAG, "onVoiceDetected---");
                resultSuccess(9202, null);
                onSpeechStart();
            }

            @Override
            public void onErrorHappened(int error) {
                L.d(TAG, "TuyaAudioEngine onErrorHappened error:-----" + error);
                resultError(9216, String.valueOf(error), null);
                // After an error the engine is stopped and the session ended, so onSpeechEnd still
                // runs.
                stopVadListener();
                doEndSpeech();
            }

            @Override
            public void onVoiceData(byte[] bytes, int voiceLength, int pcmType) {
                // The same code is reported for detected voice and for final data, so receivers
                // can't tell those two cases apart by it. Errors are reported as 9216.
                resultSuccess(9202, null);
                stopVadListener();
                L.d(TAG, "------TuyaAudioEngine onVoiceData"
                        + " voiceLength:" + voiceLength + ",pcmType:" + pcmType);
                int audioRecordBufferSize = sampleRate * 2 * 100 / 1000;
                // The raw PCM from the engine is wrapped as 16-bit mono WAV at sampleRate;
                // voiceLength is passed through unchanged.
                byte[] wavBytes = AudioUtils.getRecordingAsWav(bytes, sampleRate, RESOLUTION_IN_BYTES, CHANNELS);
                onAudioDataReceived(wavBytes, voiceLength);
                L.d(TAG, "onEndOfSpeech--------");
                // The cancel check comes after delivery, so audio that arrives after cancelListen
                // still reaches onAudioDataReceived; only the end-of-speech step is skipped.
                if (isCanceled) {
                    L.d(TAG, "Already canceled------");
                    return;
                }
                doEndSpeech();

            }
        });

        // 9200 is reported only when the engine accepted the start; a non-zero result produces no
        // code.
        if (startResult == 0) {
            L.d(TAG, "startResult ==0,begin speak");
            resultSuccess(9200, null);
        }
    }

    protected void stopVadListener() {
        // Stopping is posted to the handler rather than run inline, so it happens later on the
        // handler's thread, also when requested from inside a listener callback.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                L.d(TAG, "------stopVadListener  thread  name:" + Thread.currentThread().getName());
                if (tuyaAudioEngine != null) {
                    tuyaAudioEngine.stopVADEngine();
                }
            }
        });

    }

    /**
     * 将音频输出
     *
     * @param wavBytes   wav格式的音频数据
     * @param dataLength 语音数据长度
     */
    public abstract void onAudioDataReceived(byte[] wavBytes, int dataLength);

    @Override
    public void stopListen() {
        stopVadListener();
        doEndSpeech();
        L.d(TAG, "stopListen------");
    }

    @Override
    public void cancelListen() {
        // Setting isCanceled before stopping lets a data callback that arrives afterwards skip
        // doEndSpeech; isInSpeech is left unchanged here.
        isCanceled = true;
        resultSuccess(9204, null);
        stopVadListener();
        onSpeechCancel();
        L.d(TAG, "cancelListen-------");
    }

    protected void onSpeechCancel() {
    }


    @Override
    public void noPermission() {
    }

    public void setNoSpeechTimeout(int noSpeechTimeout) {
        L.d(TAG, "set noSpeechTimeout: " + noSpeechTimeout);
        this.noSpeechTimeout = noSpeechTimeout;
    }

    public void setVadPauseTime(int vadPauseTime) {
        L.d(TAG, "set vadPauseTime: " + vadPauseTime);
        this.vadPauseTime = vadPauseTime;
    }

    /**
     * Takes effect at the next initVad, since the value is read only when the VAD engine is
     * initialised.
     */
    public void setMaxSpeechTimeSeconds(int maxSpeechTimeSeconds) {
        L.d(TAG, "set maxSpeechTimeSeconds: " + maxSpeechTimeSeconds);
        this.maxSpeechTimeSeconds = maxSpeechTimeSeconds;
    }

    @Override
    public SafeHandler getHandler() {
        return mHandler;
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "onDestroy---");
        if (tuyaAudioEngine != null) {
            // Releases the VAD engine; the field keeps its reference afterwards.
            tuyaAudioEngine.destroyVADEngine();
        }
    }

}
