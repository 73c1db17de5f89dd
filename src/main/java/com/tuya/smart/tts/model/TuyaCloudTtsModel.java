/*
 * Speaks text by asking a cloud API for an audio URL and streaming it through one reused
 * MediaPlayer, or plays a bundled clip when the source is flagged as a network error. The request
 * callback hands the URL to playTts(), and the player's prepared, completion and error listeners
 * report to the caller's listener, posted on mHandler. The isStopped flag is shared: stop() and
 * the prepare timeout set it, speak() clears it, and playTts() and onPrepared check it so late
 * results are not played.
 */
package com.tuya.smart.tts.model;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.tts.R;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;

import java.util.Locale;

public class TuyaCloudTtsModel extends BaseModel implements ITtsModel {
    private static final String TAG = "TuyaCloudTtsModel";
    private static final String TTS_API_NAME = "tuya.m.assistant.tts";

    private MediaPlayer mediaPlayer;
    private TtsSpeakListener speakListener;
    private final Business business = new Business(mHandler);
    private boolean isStopped = false;
    /**
     * Scheduled 5000 ms after a URL prepareAsync; if the player still isn't playing by then, marks
     * the request stopped so a late onPrepared skips start().
     */
    private final Runnable prepareTimeout = () -> {
        if (null != mediaPlayer && !mediaPlayer.isPlaying()) {
            L.d(TAG, "MediaPlayer prepareAsync take too long(5000L)");
            isStopped = true;
        }
    };

    public TuyaCloudTtsModel(Context ctx, SafeHandler handler) {
        super(ctx, handler);
    }

    @Override
    public void speak(Object object, TtsSpeakListener ttsSpeakListener) {
        if (!(object instanceof TuyaCloudTtsSource)) {
            if (null != ttsSpeakListener) {
                ttsSpeakListener.onError();
            }
            return;
        }
        TuyaCloudTtsSource source = (TuyaCloudTtsSource) object;
        speakListener = ttsSpeakListener;
        // Clears a previous stop or timeout and cancels any pending timeout so they do not affect
        // this new request.
        isStopped = false;
        mHandler.removeCallbacks(prepareTimeout);
        // 是否是断网预制TTS
        boolean isNetworkError = source.isNetworkError();
        if (isNetworkError) {
            // The bundled clip needs no request, so the text and messageId are not checked on this
            // path.
            playTts(null, true);
            return;
        }
        String messageId = source.getMessageId();
        String text = source.getText();
        if (TextUtils.isEmpty(text)) {
            if (null != speakListener) {
                ttsSpeakListener.onError();
            }
            return;
        }

        // Posts messageId and text to version 1.0 of the TTS API; a non-empty string result is
        // used directly as the player's data source.
        ApiParams apiParams = new ApiParams(TTS_API_NAME, "1.0");
        apiParams.putPostData("messageId", messageId);
        apiParams.putPostData("text", text);
        business.asyncRequest(apiParams, String.class, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String bizResult, String apiName) {
                L.d(TAG, "Cloud tts failure: " + bizResponse.getErrorMsg());
                onTtsError();
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String bizResult, String apiName) {
                L.d(TAG, "Clout tts success: " + bizResult);
                if (TextUtils.isEmpty(bizResult)) {
                    onTtsError();
                    return;
                }
                playTts(bizResult, false);
            }
        });
    }

    private void playTts(String url, boolean isNetworkError) {
        // A stop() between the request and its response drops the result here without touching the
        // player.
        if (isStopped) {
            return;
        }
        // The player and its listeners are created once and reused; later calls reset it back to
        // the idle state so a new data source can be set.
        if (null == mediaPlayer) {
            L.d(TAG, "init MediaPlayer");
            mediaPlayer = new MediaPlayer();
            // AudioAttributes exist from API 21; older devices fall back to the music stream type.
            if (Build.VERSION.SDK_INT >= 21) {
                mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).setUsage(AudioAttributes.USAGE_MEDIA).build());
            } else {
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    L.d(TAG, "MediaPlayer prepared");
                    // 若同步或者异步未在规定时间(5s)内完成加载资源，停止响应
                    if(isStopped) {
                        L.d(TAG, "Already stopped");
                        return;
                    }
                    try {
                        mediaPlayer.start();
                        L.d(TAG, "MediaPlayer started");
                        if (null != speakListener) {
                            mHandler.post(() -> speakListener.onStart());
                        }
                    } catch (IllegalStateException exception) {
                        L.d(TAG, "IllegalStateException occurred starting MediaPlayer: " + exception.getLocalizedMessage());
                        onTtsError();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                L.d(TAG, "MediaPlayer completion");
                if (null != speakListener) {
                    // The listener is cleared after onEnd so a later error does not also reach it.
                    mHandler.post(() -> {
                        speakListener.onEnd();
                        speakListener = null;
                    });
                }
            });
            mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
                L.d(TAG, "MediaPlayer error: what = " + what +", extra = "+ extra);
                onTtsError();
                // Returning true marks the error handled, so MediaPlayer does not follow it with
                // an OnCompletion call.
                return true;
            });
        } else {
            L.d(TAG, "reset MediaPlayer");
            mediaPlayer.reset();
        }
        try {
            if (isNetworkError) {
                mediaPlayer.setDataSource(mContext, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                        + "://" + mContext.getPackageName() + "/" + R.raw.ty_speech_tts_network_error));
                // No timeout is scheduled for the bundled clip; only the URL path below gets the 5
                // s guard.
                mediaPlayer.prepareAsync();
            } else {
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
                // Removing first keeps at most one timeout pending for the current preparation.
                mHandler.removeCallbacks(prepareTimeout);
                mHandler.postDelayed(prepareTimeout, 5000L);
            }
        } catch (Exception exception) {
            L.d(TAG, "Exception occurred setting dataSource for MediaPlayer: " + exception.getLocalizedMessage());
            onTtsError();
        }
    }

    /**
     * Posts the error on mHandler and clears the listener afterwards so later completion or error
     * callbacks of the same run do not reach it.
     */
    private void onTtsError() {
        if (speakListener != null) {
            mHandler.post(() -> {
                speakListener.onError();
                speakListener = null;
            });
        }
    }

    @Override
    public void stop() {
        if (null != mediaPlayer) {
            // MediaPlayer.stop() throws IllegalStateException in states such as idle, which is
            // logged and ignored.
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException exception) {
                L.d(TAG, "IllegalStateException occurred stopping MediaPlayer: " + exception.getLocalizedMessage());
            }
            speakListener = null;
        }
        // isStopped is set even without a player, so a request still awaiting its response is not
        // played.
        isStopped = true;
    }

    @Override
    public boolean setLanguage(Locale locale) {
        return false;
    }

    @Override
    public void onDestroy() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (null != business) {
            business.onDestroy();
        }
    }

    /**
     * Input for speak(): a message id and text for the cloud request, or a flag selecting the
     * bundled network-error clip.
     */
    public static class TuyaCloudTtsSource {
        private final String messageId;
        private final String text;
        private final boolean isNetworkError;

        public TuyaCloudTtsSource(String messageId, String text, boolean isNetworkError) {
            this.messageId = messageId;
            this.text = text;
            this.isNetworkError = isNetworkError;
        }

        public String getMessageId() {
            return messageId;
        }

        public String getText() {
            return text;
        }

        public boolean isNetworkError() {
            return isNetworkError;
        }
    }

}
