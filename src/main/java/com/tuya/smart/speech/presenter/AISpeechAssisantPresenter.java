/*
 * Runs a voice assistant screen. It takes a speech model and a TTS model from the microservice
 * registry, falling back to ChatModel when no speech model is provided. Every model is given
 * mHandler, so their results arrive in handleMessage keyed by msg.what, and the Result payload is
 * routed to handlers for recognition, semantics, feedback, quick text and images. A final
 * recognition result goes to AssisantModel for semantic execution, together with the session id
 * stored from the previous reply. That reply is shown and may be spoken, and listening restarts
 * after a delay when the reply asks to keep the session. Audio focus is taken when speech or TTS
 * starts and dropped on finish, cancel or error, and onDestroy clears pending timeouts and
 * releases each model and the SoundPool.
 */
package com.tuya.smart.speech.presenter;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Message;
import android.os.Vibrator;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.api.AbsTuyaSpeechService;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.api.model.IChatModel;
import com.tuya.smart.speech.bean.ChatPraiseBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.speech.model.AssisantModel;
import com.tuya.smart.speech.model.AudioFocusModel;
import com.tuya.smart.speech.model.ChatModel;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.speech.view.ISpeechAssisantView;
import com.tuya.smart.tts.api.AbsTuyaTtsService;
import com.tuya.smart.tts.api.ITtsModel;
import com.tuya.smart.tts.api.TtsSpeakListener;
import com.tuya.smart.tts.model.TuyaCloudTtsModel;
import com.tuya.smart.uispecs.component.ProgressUtils;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AISpeechAssisantPresenter extends BasePresenter implements ISpeechPresenter {

    private static final String TAG = "AISpeechAssisantPresenter";

    private ISpeechAssisantView mView;
    /**
     * The activity passed to the constructor, used for strings, system services and network
     * checks.
     */
    private Context mLifeContext;

    private IChatModel mModel;
    private AssisantModel mAssisantModel;

    private AudioFocusModel audioFocusModel;

    /**
     * Stays null when no TTS service is registered; each use checks for null, and replies are then
     * not spoken.
     */
    private ITtsModel ttsModel;
    private SoundPool soundPool;
    /**
     * Overwritten by every playSound call, because the beep sample is loaded again each time.
     */
    private int alertSoundId = 0;

    /**
     * Text of the error message shown by platformInitFail.
     */
    private String mRecognizeTip;

    /**
     * Maps a message id to true for praise or false for trample. A later vote for the same id
     * replaces the earlier one, so the counts reflect only the latest vote per message.
     */
    private final Map<String, Boolean> praiseMap = new HashMap<>();

    //上一句的语义session id
    private String mCurrentsessionId;

    /**
     * initModels posts the 5 s init timeout before anything else runs. updatePraise(null) then
     * writes the counts from the still-empty map, so both stored counts start at 0.
     */
    public AISpeechAssisantPresenter(AppCompatActivity context, ISpeechAssisantView view) {
        super(context);
        mLifeContext = context;
        mView = view;

        initModels(context);
        mRecognizeTip = context.getString(R.string.voice_nonetwork);

        initSoundPool();
        updatePraise(null);
    }

    private void initSoundPool() {
        // SoundPool.Builder needs API 21; older devices use the constructor with one stream on the
        // music stream.
        if (Build.VERSION.SDK_INT >= 21) {
            SoundPool.Builder poolBuilder = new SoundPool.Builder();
            poolBuilder.setMaxStreams(1);
            soundPool = poolBuilder.build();
        } else {
            soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        }

    }

    private void initModels(AppCompatActivity context) {
        // Both models receive mHandler so that their results come back through handleMessage.
        mAssisantModel = new AssisantModel(context, mHandler);

        audioFocusModel = new AudioFocusModel(context, mHandler);

        // init timeout
        mHandler.sendEmptyMessageDelayed(1025, 5000L);

        AbsTuyaSpeechService tuyaSpeechService = MicroServiceManager.getInstance().findServiceByInterface(AbsTuyaSpeechService.class.getName());
        L.d(TAG, "tuyaSpeechService:" + tuyaSpeechService);
        if (tuyaSpeechService != null) {
            mModel = tuyaSpeechService.getSpeechModel(context, mHandler, LoaderManager.getInstance(context));
        }

        // Runs when the service is missing or returned null, so mModel is never null after this
        // method; later calls such as stopListening rely on that.
        if (mModel == null) {
            mModel = new ChatModel(context);
        }

        AbsTuyaTtsService tuyaTtsService = MicroServiceManager.getInstance().findServiceByInterface(AbsTuyaTtsService.class.getName());
        if (tuyaTtsService != null) {
            ttsModel = tuyaTtsService.getTtsModel(context, mHandler);
        }
    }

    public void getQuickTextListData() {
        // The current group id is sent as a string.
        mAssisantModel.getQuickTextListData(String.valueOf(SpeechUtils.getCurrentGid()));
    }

    public void getAssistantImageUrl() {
        mAssisantModel.getAssistantImageUrl();
    }

    public void quickCmdExecute(String quickCmd) {
        LogUtil.d(TAG, "quickCmdExecute:" + quickCmd);
        // Quick commands skip recognition and go straight to semantic execution, with an empty
        // session id instead of mCurrentsessionId.
        mAssisantModel.requestSemanticsResultExecute(quickCmd, "");
    }

    /**
     * make beep sound
     */
    private void playSound() {
        // The sample is played from the load-complete listener because it can only be played after
        // loading finishes. The volume is the music stream's current level over its maximum, for
        // example 6 of 15 gives 0.4 on both channels. If onDestroy nulled soundPool, it is rebuilt
        // here.
        try {
            if (soundPool == null) {
                initSoundPool();
            }
            alertSoundId = soundPool.load(mLifeContext, R.raw.speech_ready_alert, 1);
            AudioManager audioMgr = (AudioManager) mLifeContext.getSystemService(Context.AUDIO_SERVICE);
            float audioCurrentVolume = (float) audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);

            float audioMaxVolume = (float) audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = audioCurrentVolume / audioMaxVolume;
            soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                    soundPool.play(alertSoundId, volume, volume, 1, 0, 1f);
                }
            });
        } catch (Exception e) {
            // Any failure is only logged and the beep is skipped.
            L.e(TAG, "playSound error e=" + e.getMessage());
        }
    }

    private void playSoundAndVibrate() {
        playSound();

        // Vibrates for 300 ms, only when the vibrator service is available.
        Vibrator vibrator = (Vibrator) mLifeContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
    }

    /**
     * 发送反馈
     *
     * @param isPraise true-赞,false-踩
     * @param messageId 反馈的message id
     */
    @Override
    public void sendFeedback(boolean isPraise, String messageId, boolean hasFeedback) {
        if (null != mAssisantModel) {
            mAssisantModel.sendFeedBack(isPraise, messageId, hasFeedback);
        }
    }

    public void startListening() {
        LogUtil.d(TAG, "startListening");
        SpeechStatUtils.setStatEvent("ty_n64musyy0jc52mkclllc0k6psbosnkoq", 2);
        // Listening starts only when the view reports the audio permission as granted.
        if (!mView.checkAudioPermission()) {
            return;
        }
        if (NetworkUtil.networkAvailable(mLifeContext)) {
            // Arms the 5 s no-speech timeout (9203). Message 9202 or 9204 removes it; otherwise
            // handleMessage stops listening when it fires.
            mHandler.sendEmptyMessageDelayed(9203, 5000);
            playSound();
            //播放声音时停止播放tts
            if (ttsModel != null) {
                ttsModel.stop();
            }
            if (null != mModel) {
                mModel.startListen();
            }
        } else {
            // When there is no network, the view is told through the handler and the speech model
            // is not started.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mView.networkError();
                }
            });
        }
    }

    public void stopListening() {
        mModel.stopListen();
        mView.stopSpeechAnimation();
    }

    /**
     * 取消识别
     */
    @Override
    public void cancelListening() {
        LogUtil.d(TAG, "cancelListening------");
        SpeechStatUtils.setStatEvent("ty_n64musyy0jc52mkclllc0k6psbosnkoq", 1);
        if (null != mModel) {
            mModel.cancelListen();
        }
        if (ttsModel != null) {
            ttsModel.stop();
        }
        // Recognition and TTS are both stopped here, so the audio focus taken for them is
        // released.
        abandonAudioFocus();

        mView.stopSpeech();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // All models post to this handler; after the case-specific work, each message is passed on
        // to super.
        switch (msg.what) {
            case 103: {
                requestNetWorkFail(msg);
            }
            break;
            // 1025 is the 5 s init timeout and 9211 an init failure, and both show the failure.
            // Removing 1025 on 9211 keeps the timeout from reporting the failure a second time.
            case 1025:
            case 9211:
                ProgressUtils.hideLoadingViewFullPage();
                mHandler.removeMessages(1025);
                platformInitFail();
                break;
            // Init success cancels the pending init timeout.
            case 9210:
                ProgressUtils.hideLoadingViewFullPage();
                mHandler.removeMessages(1025);
                mView.initSpeechSuccess();
                break;
            // Speech start shows the animation and takes audio focus for recording.
            case 9200: {
                mView.startSpeech();
                requestAudioFocus();
            }
            break;
            case 9202: {
                // Cancels the no-speech timeout armed in startListening.
                mHandler.removeMessages(9203);
            }
            break;
            case 9203: {
                L.d(TAG, "handleMessage----long time no speak");
                // Reached only if the 5 s timeout was not removed first; listening is stopped.
                mHandler.removeMessages(9203);
                mModel.stopListen();
            }
            break;
            case 9204: {
                mHandler.removeMessages(9203);
                L.d(TAG, "handleMessage----cancel speak");
            }
            break;
            case 9212: //语音最终识别结果
                // Pending 9216, 9090, 1025 and 9215 messages are cleared so that a queued failure
                // or timeout cannot follow the final result.
                mHandler.removeMessages(9216);
                mHandler.removeMessages(9090);
                mHandler.removeMessages(1025);
                mHandler.removeMessages(9215);

                requestRecogniseFinal(msg);
                break;
            case 9216:
            // Both failure codes end in the fixed cannot-recognize reply built by
            // requestRecogniseFail.
            case 9302: {
                requestRecogniseFail(msg);
            }
            break;
            case 11003: {//语义执行成功
                requestSemanticsResultExecuteSucc(msg);
            }
            break;
            case 11002: {//语义执行失败
                requestSemanticsResultExecuteFail(msg);
            }
            break;
            case 11004:
            // New praise or trample: the vote is recorded and a thank-you toast shown. 11006 and
            // 11007 record a changed vote with a different toast.
            case 11005: {
                updatePraise(msg);
                ToastUtil.shortToast(mLifeContext, mLifeContext.getString(R.string.ty_speech_assisant_thank_feedback));
            }
            break;
            case 11006:
            case 11007: {
                updatePraise(msg);
                ToastUtil.shortToast(mLifeContext, mLifeContext.getString(R.string.ty_speech_assisant_modify_feedback_success));
            }
            break;
            case 11001: {
                Result result = (Result) msg.obj;
                LogUtil.d(TAG, "result:" + result.getObj());
                // The quick text list is shown only when the payload is an ArrayList; any other
                // payload is ignored.
                if (result.getObj() instanceof ArrayList) {
                    ArrayList data = (ArrayList) result.getObj();
                    mView.showQuickTextList(data);
                }
            }
            break;
            case 11008: {
                requestImageUrlSuccess(msg);
            }
            break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void requestImageUrlSuccess(Message msg) {
        Result result = (Result) msg.obj;
        LogUtil.d(TAG, "result:" + result.getObj());
        // Only the list type is checked; the list is handed to the view as image beans.
        if (result.getObj() instanceof ArrayList) {
            ArrayList<SpeechAssistantImageBean> data = (ArrayList<SpeechAssistantImageBean>) result.getObj();
            mView.showAssistantImageUrlList(data);
        }
    }

    /**
     * Records the vote carried by msg, if any, then recounts the whole map. For example, {a:true,
     * b:false, c:true} stores praise 2 and trample 1. A null msg, a null result or a
     * non-ChatPraiseBean payload only recomputes the counts.
     */
    private void updatePraise(Message msg) {
        if(null != msg) {
            Result result = (Result) msg.obj;
            if(null != result && result.getObj() instanceof ChatPraiseBean) {
                ChatPraiseBean data = (ChatPraiseBean) result.getObj();
                praiseMap.put(data.getMessageId(), data.getIsPraise());
            }
        }

        int praiseCount = 0;
        int trampleCount = 0;
        for(Boolean key: praiseMap.values()) {
            if (key) {
                praiseCount += 1;
            } else {
                trampleCount += 1;
            }
        }
        SpeechUtils.setAssistantLastChatPraiseCount(praiseCount);
        SpeechUtils.setAssistantLastChatTrampleCount(trampleCount);
    }

    private void requestAudioFocus() {
        // Guard so focus calls stay no-ops if the model was never created.
        if (audioFocusModel == null) {
            return;
        }
        audioFocusModel.requestAudioFocus();
    }

    private void abandonAudioFocus() {
        if (audioFocusModel== null) {
            return;
        }
        audioFocusModel.abandonAudioFocus();
    }

    /**
     * Shows init failure plus a mode-2 message carrying mRecognizeTip.
     */
    private void platformInitFail() {
        mView.initSpeechFail();
        MessageBean data = new MessageBean();
        data.setMode(2);
        data.setText(mRecognizeTip);
        mView.overErrorListening(data);
    }

    /**
     * 最后一句话识别完毕
     */
    private void requestRecogniseFinal(Message msg) {
        // Recording focus is dropped, and a beep with vibration marks the end of recognition. The
        // text is then shown and executed with the session id from the last reply.
        abandonAudioFocus();
        playSoundAndVibrate();

        Result result = (Result) msg.obj;
        // The payload is expected to be a MessageBean here.
        MessageBean data = (MessageBean) result.getObj();
        mView.OnArsSpeechResult(data.getText());
        mAssisantModel.requestSemanticsResultExecute(data.getText(), mCurrentsessionId);
    }

    /**
     * 语音识别出错，
     */
    private void requestRecogniseFail(Message msg) {
        // Same end-of-recording signal as a successful recognition.
        abandonAudioFocus();
        playSoundAndVibrate();

        Result result = (Result) msg.obj;
        String empty = mLifeContext.getString(R.string.ty_speech_assisant_empty_point);
        SpannableString spannableString = new SpannableString(empty);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The payload is replaced with a bold prompt and a cannot-recognize reply. The success
        // path then shows it, and may speak it, like any other reply.
        result.setObj(new SemanticsResultBean(spannableString, mLifeContext.getString(R.string.ty_speech_assisant_cannot_recognize)));
        requestSemanticsResultExecuteSucc(msg);
    }

    private void requestNetWorkFail(Message msg) {
        abandonAudioFocus();

        Result result = (Result) msg.obj;
        // An existing semantics bean keeps its query text and only its reply text is swapped for
        // the offline string; otherwise a bean with empty query text is created.
        if (result.getObj() instanceof SemanticsResultBean) {
            SemanticsResultBean semanticsResultBean = (SemanticsResultBean) result.getObj();
            semanticsResultBean.setNlgResultText(defaultNetworkErrorResponse());
            result.setObj(semanticsResultBean);
        } else {
            result.setObj(new SemanticsResultBean("", defaultNetworkErrorResponse()));
        }
        requestSemanticsResultExecuteSucc(msg);
    }

    /**
     * 断网默认文本
     */
    private String defaultNetworkErrorResponse() {
        // The success path also compares reply text with this string to detect the offline reply.
        return mLifeContext.getString(R.string.ty_speech_assisant_network_error);
    }

    /**
     * 获取语义执行结果失败
     */
    private void requestSemanticsResultExecuteFail(Message msg) {
        Result result = (Result) msg.obj;
        // The failed result is shown only if it carries a bean; stopSpeech runs either way.
        if (result.getObj() instanceof SemanticsResultBean) {
            SemanticsResultBean data = (SemanticsResultBean) result.getObj();
            mView.OnSemanticsResult(data);
        }
        mView.stopSpeech();
    }

    /**
     * 获取语义执行结果成功
     */
    private void requestSemanticsResultExecuteSucc(Message msg) {
        LogUtil.d(TAG, "requestSemanticsResultExecuteSucc");
        Result result = (Result) msg.obj;
        if (result.getObj() instanceof SemanticsResultBean) {
            SemanticsResultBean data = (SemanticsResultBean) result.getObj();
            // Stored so that the next final recognition continues this session.
            mCurrentsessionId = data.getSeesionId();
            mView.OnSemanticsResult(data);
            SpeechUtils.setAssistantHasBeenUsed();

            // Replies are spoken only with the Chinese configuration and a TTS model. Otherwise
            // the else branch restarts listening after 1000 ms when the session is kept.
            if (SpeechUtils.isChineseConfig() && ttsModel != null) {
                String text = data.getNlgResultText();
                String messageId = data.getMessageId();
                // The offline reply is matched by string equality, so it is still spoken while the
                // network is down.
                boolean isOffline = defaultNetworkErrorResponse().equals(text);

                // With no network, any other reply is neither spoken nor followed by a relisten,
                // since both live in the TTS listener.
                if (NetworkUtil.networkAvailable(mLifeContext) || isOffline) {
                    ttsModel.speak(new TuyaCloudTtsModel.TuyaCloudTtsSource(messageId, text, isOffline), new TtsSpeakListener() {
                        @Override
                        public void onStart() {
                            requestAudioFocus();
                        }

                        @Override
                        public void onEnd() {
                            abandonAudioFocus();
                            // keepSession is a Boolean that may be null, and null counts as false.
                            // Listening restarts 500 ms after speech ends.
                            if (data.getKeepSession() != null && data.getKeepSession()) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startListening();
                                    }
                                }, 500);
                            }
                        }

                        @Override
                        public void onError() {
                            abandonAudioFocus();
                            // When TTS fails while offline, no relistening is scheduled.
                            if (!NetworkUtil.networkAvailable(mLifeContext)) {
                                return;
                            }
                            if (data.getKeepSession() != null && data.getKeepSession()) {
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startListening();
                                    }
                                }, 500);
                            }
                        }
                    });
                }
            } else {
                if (data.getKeepSession() != null && data.getKeepSession()) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startListening();
                        }
                    }, 1000);
                }
            }
        }
        // Called even when the payload was not a semantics bean.
        mView.stopSpeech();
    }

    @Override
    public void onDestroy() {
        // Removes the pending init and no-speech timeouts so they cannot fire after teardown.
        mHandler.removeMessages(1025);
        mHandler.removeMessages(9203);

        // mModel is cast to BaseModel to reach its onDestroy.
        if (null != mModel) {
            ((BaseModel) mModel).onDestroy();
        }

        if (ttsModel != null) {
            ttsModel.onDestroy();
        }

        if (soundPool != null) {
            soundPool.release();
            // Nulled so that a later playSound would rebuild the pool instead of using a released
            // one.
            soundPool = null;
        }

        if (null != mAssisantModel) {
            mAssisantModel.onDestroy();
        }

        if (audioFocusModel != null) {
            audioFocusModel.onDestroy();
        }

        // The base class is torn down last, after every model has been released.
        super.onDestroy();
    }
}
