/*
 * Requests and releases audio focus through the system AudioManager, taken from the application
 * rather than from the context given to the constructor. A caller may set the gain type, then call
 * requestAudioFocus, and later call abandonAudioFocus or onDestroy to give focus back. Focus
 * changes reported by the system are only logged, so nothing here reacts to losing focus.
 */
package com.tuya.smart.speech.model;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.api.MicroContext;

public class AudioFocusModel extends BaseModel {
    private static final String TAG = "AudioFocusModel";

    /**
     * Default gain type. A value set through setAudioFocusGainType applies only to requests made
     * afterwards, not to focus already held.
     */
    private int audioFocusGainType = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT;
    /**
     * The same listener instance is passed when requesting and when abandoning, which is how the
     * listener-based AudioManager calls pair the two.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            L.i(TAG, "onAudioFocusChange: " + focusChange);
        }
    };
    private final AudioManager audioManager;

    public AudioFocusModel(Context context, SafeHandler handler) {
        super(context, handler);
        this.audioManager = (AudioManager) MicroContext.getApplication().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Set type of receiving to audio focus.
     *
     * @param type the focus gain type used for later requests
     */
    public void setAudioFocusGainType(int type) {
        audioFocusGainType = type;
    }

    /**
     * Request the audio focus of current Application.
     */
    public void requestAudioFocus() {
        L.i(TAG, "requestAudioFocus");
        try {
            // From API 26 the request is built as an AudioFocusRequest with assistant usage and
            // speech content type; older versions use the stream-based call on the music stream.
            // The grant result is ignored in both cases, and any exception is caught and logged
            // instead of reaching the caller.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioAttributes audioAttributes =
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_ASSISTANT)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                                .build();
                AudioFocusRequest audioFocusRequest = new AudioFocusRequest
                        .Builder(audioFocusGainType)
                        .setOnAudioFocusChangeListener(audioFocusChangeListener)
                        .setAudioAttributes(audioAttributes)
                        .build();
                audioManager.requestAudioFocus(audioFocusRequest);
            } else {
                audioManager.requestAudioFocus(audioFocusChangeListener, AudioManager.STREAM_MUSIC, audioFocusGainType);
            }
        } catch (Exception e) {
            L.e(TAG, "Failed to requestAudioFocus", e);
        }
    }

    /**
     * Abandon the audio focus of current Application.
     */
    public void abandonAudioFocus() {
        if (audioManager == null) {
            return;
        }

        // Abandons by listener on every API level, matching the listener registered in
        // requestAudioFocus.
        audioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    @Override
    public void onDestroy() {
        abandonAudioFocus();
    }
}
