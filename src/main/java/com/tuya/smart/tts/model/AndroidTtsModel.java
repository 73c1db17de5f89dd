/*
 * Speaks plain strings through the platform TextToSpeech engine. The constructor starts engine
 * binding, and the init callback registers the progress listener and sets the language; speak()
 * only runs once that succeeded. speak() stores the caller's listener in a field that stop() and
 * the progress callbacks read and clear, so only the latest request's listener is notified.
 * onDestroy() shuts the engine down.
 */
package com.tuya.smart.tts.model;

import android.content.Context;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;

import java.util.HashMap;
import java.util.Locale;

public class AndroidTtsModel extends BaseModel implements ITtsModel {
    private static final String TAG = "AndroidTtsModel";
    /**
     * One fixed utterance id is used for every request; onDone and onError ignore any other id.
     */
    private static final String UTTERANCE_ID = "TUYA_TTS_SPEAKER";

    private TextToSpeech tts;
    /**
     * Stays false until the engine init callback reports success and a language is set; speak()
     * refuses to run while false.
     */
    private boolean isTtsInit = false;
    private TtsSpeakListener speakListener = null;

    public AndroidTtsModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
        initTts();
    }

    private void initTts() {
        // The engine binds asynchronously, so speak() calls made before this callback runs fail
        // through onError.
        tts = new TextToSpeech(mContext, status -> {
            if (status == TextToSpeech.SUCCESS) {
                try {
                    tts.setOnUtteranceProgressListener(utteranceProgressListener);
                    // 初始化成功后只设置一次初始语言
                    Locale locale = Locale.getDefault();
                    // isTtsInit is true when the default locale, or failing that English, was set.
                    isTtsInit = setLanguage(locale);
                } catch (Exception e) {
                    L.e(TAG, "TextToSpeech init success but something is wrong with settings.", e);
                    isTtsInit = false;
                }
            } else {
                L.d(TAG, "TextToSpeech init failed.");
                isTtsInit = false;
            }
        });
    }

    @Override
    public boolean setLanguage(Locale locale) {
        if (tts == null) {
            return false;
        }
        // isLanguageAvailable returns non-negative codes for support and negative codes otherwise;
        // e.g. LANG_NOT_SUPPORTED (-2) takes the English fallback branch.
        int result = tts.isLanguageAvailable(locale);
        if (result >= TextToSpeech.LANG_AVAILABLE) {
            result = tts.setLanguage(locale);
        } else {
            result = tts.setLanguage(Locale.ENGLISH);
        }
        // LANG_COUNTRY_AVAILABLE and higher results also mean the language is supported, so this
        // returns true for them too.
        return result >= TextToSpeech.LANG_AVAILABLE;
    }

    @Override
    public void speak(Object object, TtsSpeakListener ttsSpeakListener) {
        if (!(object instanceof String)) {
            if (null != ttsSpeakListener) {
                ttsSpeakListener.onError();
            }
            return;
        }
        String content = (String) object;
        // An empty string, a missing engine or an unfinished init all report onError at once
        // without queuing speech.
        if (content.isEmpty() || tts == null || !isTtsInit) {
            if (null != ttsSpeakListener) {
                ttsSpeakListener.onError();
            }
            return;
        }
        // Replaces any earlier listener, so callbacks arriving afterwards go to this request's
        // listener.
        speakListener = ttsSpeakListener;
        final HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, UTTERANCE_ID);
        // QUEUE_FLUSH drops whatever is queued or playing before this text; the params route audio
        // to the music stream and tag it with the shared id.
        tts.speak(content, TextToSpeech.QUEUE_FLUSH, params);
    }

    @Override
    public void stop() {
        if (tts == null) {
            return;
        }
        tts.stop();
        // Clearing the listener means the stopped utterance's callbacks reach nobody.
        if (speakListener != null) speakListener = null;
    }

    @Override
    public void onDestroy() {
        if (tts == null) {
            return;
        }
        tts.shutdown();
    }

    private final UtteranceProgressListener utteranceProgressListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String utteranceId) {
            if (speakListener != null) {
                speakListener.onStart();
            }
        }

        @Override
        public void onDone(String utteranceId) {
            if (UTTERANCE_ID.equalsIgnoreCase(utteranceId)) {
                // After reporting, the listener is cleared so one request gets a single end
                // notification; onError below does the same.
                if (speakListener != null) {
                    speakListener.onEnd();
                    speakListener = null;
                }
            }
        }

        @Override
        public void onError(String utteranceId) {
            if (UTTERANCE_ID.equalsIgnoreCase(utteranceId)) {
                if (speakListener != null) {
                    speakListener.onError();
                    speakListener = null;
                }
            }
        }
    };

    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = focusChange -> L.i(TAG, "onAudioFocusChange: " + focusChange);
}
