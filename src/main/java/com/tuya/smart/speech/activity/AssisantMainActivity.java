/*
 * Runs a full-screen voice assistant: it checks device support, creates the presenter, and wires
 * two animated Fresco views, an idle one and a recording one, whose press-and-release gestures
 * start or cancel listening. The presenter reports back through the ISpeechAssisantView callbacks.
 * initSpeechSuccess hands off to handleIntent, which either listens or runs a quick command;
 * startSpeech swaps in the recording layout; recognized text and semantic results fill the text
 * view and the message list; stopSpeech and the error callbacks call resetUI to restore the idle
 * layout. isSpeechLoading and isInitSuccess are shared flags that gate the animation swaps. Most
 * margins depend on whether the message adapter currently shows any rows.
 */
package com.tuya.smart.speech.activity;

import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.network.error.api.NetworkErrorHandler;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.adapter.AssisantMsgAdapter;
import com.tuya.smart.speech.api.bean.MessageBean;
import com.tuya.smart.speech.bean.SemanticsResultBean;
import com.tuya.smart.speech.bean.SpeechAssistantImageBean;
import com.tuya.smart.speech.dialog.NoSupportTipDialog;
import com.tuya.smart.speech.manager.AssisantWebPImgDownLoadManager;
import com.tuya.smart.speech.presenter.AISpeechAssisantPresenter;
import com.tuya.smart.speech.utils.SpeechStatUtils;
import com.tuya.smart.speech.utils.SpeechUtils;
import com.tuya.smart.speech.view.ISpeechAssisantView;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the screen and the view the presenter reports to; the presenter is built with
 * this instance twice, as context and as view.
 */
public class AssisantMainActivity extends AppCompatActivity implements ISpeechAssisantView {

    private static final String TAG = "AssisantMainActivity";
    private AISpeechAssisantPresenter mPresenter;
    /**
     * mTvArsText first shows the listening prompt, then the recognized text.
     */
    private TextView mTvhistorySwitch,mTvRecommendTip,mTvSpeechTip,mTvArsText;
    private RecyclerView recyclerViewMsg;

    private AssisantMsgAdapter assisantAdapter;
    /**
     * Mirrors the adapter's show-all flag and is changed only by the history switch click.
     */
    private boolean historySwitchOpened = false;
    private HorizontalScrollView mQuickCmdsScrollView;
    private LinearLayout mQuickCmdsLayout;
    /**
     * True while the recording layout is shown. startSpeechAmin sets it and stopSpeechAmin clears
     * it. It decides whether back cancels listening and whether releasing the idle view may start
     * listening.
     */
    private boolean isSpeechLoading;
    private SimpleDraweeView recordingAnimationView;
    private SimpleDraweeView silentAnimationView;
    private ViewGroup silentLayout;
    private ViewGroup recordingLayout;

    private RelativeLayout assisantLayout;
    /**
     * controller drives the idle animation and controller2 the recording animation, both built in
     * initSpeechImg.
     */
    private DraweeController controller;
    private DraweeController controller2;
    /**
     * Passed to the permission request and matched again in onRequestPermissionsResult.
     */
    public static final int AUDIO_PERMISSION_REQ_CODE = 11;

    /**
     * Set once the presenter reports the speech engine ready; until then startSpeechAmin ignores
     * calls, so the recording layout cannot appear early.
     */
    private boolean isInitSuccess = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged on every creation, before the support check, so unsupported devices are counted
        // too.
        SpeechStatUtils.setStatEvent("ty_yrpggwjhjznxgdkn9zf01k7g7x53q9m1");
        // On unsupported devices no layout is set and init is skipped, so mPresenter and every
        // view field stay null; the only thing shown is the dialog, which closes the screen.
        if (!SpeechUtils.isSupportAssisant()) {
            showNoSupportTipDialog();
        } else {
            setContentView(R.layout.activity_assisant_main);
            init();
        }
    }

    /**
     * The order matters. The presenter must exist before initView, because initView asks it for
     * the image list and hands it to the adapter. initSpeechImg must run after initView, because
     * it uses the animation views found there.
     */
    private void init() {
        mPresenter = new AISpeechAssisantPresenter(this, this);
        mPresenter.getQuickTextListData();
        initView();
        initSpeechImg();
    }

    /**
     * Both controllers autoplay the animated images whose URIs come from the download manager
     * singleton; their origin listeners only log.
     */
    private void initSpeechImg() {
        controller = Fresco.newDraweeControllerBuilder()
                .setUri(AssisantWebPImgDownLoadManager.getInstance().getAssisantDefaultWebpPathUri())
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName) {
                        LogUtil.d(TAG,"onImageLoaded 1:"+controllerId+","+successful);
                    }
                })
                .setAutoPlayAnimations(true)
                .build();
        silentAnimationView.setController(controller);
        controller2 = Fresco.newDraweeControllerBuilder()
                .setUri(AssisantWebPImgDownLoadManager.getInstance().getAssisantPickUpWebpPathUri())
                .setAutoPlayAnimations(true)
                .setImageOriginListener(new ImageOriginListener() {
                    @Override
                    public void onImageLoaded(String controllerId, int imageOrigin, boolean successful, String ultimateProducerName) {
                        LogUtil.d(TAG,"onImageLoaded 2:"+controllerId+","+successful);
                    }
                })
                .build();
        recordingAnimationView.setController(controller2);

        // On release the view shrinks to nothing and grows back; listening starts once it is almost invisible
        silentAnimationView.setOnTouchListener(new View.OnTouchListener() {

            // Reset on every press; it ensures startListening fires at most once per release, even
            // though several animation frames fall below the threshold.
            boolean isUpdate = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                 // Pressing enlarges the view to 1.2 over 500 ms. Releasing runs a separate 500 ms
                 // animator that drives scale and alpha together.
                 if(event.getAction() == MotionEvent.ACTION_DOWN) {
                     isUpdate = false;
                     v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500).start();
                 }else if(event.getAction() == MotionEvent.ACTION_UP) {
                     // Three values put keyframes at fractions 0, 0.5 and 1. The
                     // accelerate-decelerate curve maps 250 ms to fraction 0.5, so the value
                     // reaches 0.0 about halfway through and then climbs back to 1.0.
                     ValueAnimator animator = ValueAnimator.ofFloat(1.2f,0.0f,1.0f).setDuration(500);
                     animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                         @Override
                         public void onAnimationUpdate(ValueAnimator animation) {
                             // ofFloat produces boxed Float values, so this cast matches the
                             // animator type.
                             Float val = (Float) animation.getAnimatedValue();
                             silentAnimationView.setScaleX(val);
                             silentAnimationView.setScaleY(val);
                             silentAnimationView.setAlpha(val);
                             LogUtil.d(TAG,"onAnimationUpdate:"+animation.getCurrentPlayTime()+","+animation.getAnimatedFraction());
                             // Only frames near the midpoint fall below 0.1. If recording is
                             // already under way, the release only animates and does not restart
                             // listening.
                             if(val < 0.1f&&!isUpdate) {
                                 isUpdate = true;
                                 if(!isSpeechLoading) {
                                     mPresenter.startListening();
                                 }
                             }
                         }
                     });
                     animator.setInterpolator(new AccelerateDecelerateInterpolator());
                     animator.start();
                 }
                 // Consuming every event keeps the rest of the gesture, including ACTION_UP,
                 // coming to this listener.
                 return true;
            }
        });
        // Mirrors the idle listener, except that the midpoint cancels listening and nothing checks
        // isSpeechLoading first.
        recordingAnimationView.setOnTouchListener(new View.OnTouchListener() {

            boolean isUpdate = false;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN) {
                    isUpdate = false;
                    v.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500).start();
                }else if(event.getAction() == MotionEvent.ACTION_UP) {
                    ValueAnimator animator = ValueAnimator.ofFloat(1.2f,0.0f,1.0f).setDuration(500);
                    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            Float val = (Float) animation.getAnimatedValue();
                            recordingAnimationView.setScaleX(val);
                            recordingAnimationView.setScaleY(val);
                            recordingAnimationView.setAlpha(val);
                            LogUtil.d(TAG,"onAnimationUpdate:"+animation.getCurrentPlayTime()+","+animation.getAnimatedFraction());
                            if(val < 0.1f&&!isUpdate) {
                                isUpdate = true;
                                mPresenter.cancelListening();
                            }
                        }
                    });
                    animator.setInterpolator(new AccelerateDecelerateInterpolator());
                    animator.start();
                }
                return true;
            }
        });
    }

    /**
     * Swaps to the recording layout only after engine init succeeds and only once per listening
     * session; repeat calls while loading do nothing.
     */
    private void startSpeechAmin() {
        if(!isInitSuccess) {
            return;
        }
        if(isSpeechLoading) {
            return;
        }
        updateAnimations(true);
        isSpeechLoading = true;
    }

    /**
     * Does nothing when not loading, so the many resetUI paths can call it repeatedly without
     * flicker.
     */
    private void stopSpeechAmin() {
        if(!isSpeechLoading) {
            return;
        }
        updateAnimations(false);
        isSpeechLoading = false;
    }

    private void initView() {
        mTvhistorySwitch = (TextView) findViewById(R.id.tv_historyswitch);
        mTvRecommendTip = (TextView) findViewById(R.id.tv_recommend_tip);
        mTvSpeechTip = (TextView) findViewById(R.id.tv_speech_tip);
        mTvArsText = (TextView) findViewById(R.id.tv_arstext);
        recyclerViewMsg = (RecyclerView) findViewById(R.id.recycler_msglist);
        mQuickCmdsScrollView = (HorizontalScrollView) findViewById(R.id.quickCmdsScrollView);
        mQuickCmdsLayout = (LinearLayout) findViewById(R.id.quickCmdsLayout);
        silentAnimationView = (SimpleDraweeView) findViewById(R.id.imv_speech_silent_view);
        recordingAnimationView = (SimpleDraweeView) findViewById(R.id.imv_speech_recording_view);
        silentLayout = (ViewGroup) findViewById(R.id.silentLayout);
        recordingLayout = (ViewGroup) findViewById(R.id.recordingLayout);

        assisantLayout = (RelativeLayout) findViewById(R.id.layout_assisant);
        // Tapping the outer layout closes the screen.
        assisantLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The presenter answers asynchronously through showAssistantImageUrlList.
        mPresenter.getAssistantImageUrl();


        // Opening switches the adapter to show-all mode and jumps to the last row. Closing returns
        // the adapter to its other mode. Both then recompute the list height.
        mTvhistorySwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!historySwitchOpened) {
                    mTvhistorySwitch.setText(R.string.ty_speech_assisant_fold_history);
                    mTvhistorySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_assisant_close_history_msg,0,0,0);
                    assisantAdapter.setShowAlldata(true);
                    recyclerViewMsg.scrollToPosition(assisantAdapter.getItemCount() - 1);
                    historySwitchOpened = true;
                } else {
                    mTvhistorySwitch.setText(R.string.ty_speech_assisant_spread_history);
                    mTvhistorySwitch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_assisant_open_history_msg,0,0,0);
                    assisantAdapter.setShowAlldata(false);
                    historySwitchOpened = false;
                }
                resizeRecyclerView();
            }
        });
        // The adapter is created after the history listener is attached; that listener only runs
        // on a click, by which time the assignment is done.
        assisantAdapter = new AssisantMsgAdapter(this,mPresenter);
        recyclerViewMsg.setAdapter(assisantAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerViewMsg.setLayoutManager(linearLayoutManager);
        // Recommendations start hidden; resetUI decides later whether to show them.
        mTvRecommendTip.setVisibility(View.GONE);
        mQuickCmdsScrollView.setVisibility(View.GONE);
    }

    /**
     * In show-all mode the list wraps its content. Otherwise the list height becomes the measured
     * height of the first laid-out child. If no child is laid out yet, the height is left
     * unchanged.
     */
    private void resizeRecyclerView() {
        final ViewGroup.LayoutParams messagesLP = recyclerViewMsg.getLayoutParams();
        if (assisantAdapter.isShowAllData()) {
            messagesLP.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            recyclerViewMsg.setLayoutParams(messagesLP);
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerViewMsg.getLayoutManager();
            if (layoutManager != null && layoutManager.getChildCount() > 0) {
                final View child = layoutManager.getChildAt(0);
                if (child != null) {
                    // The child reference is taken now, but its measured height is read only when
                    // the posted runnable runs, after any pending layout pass has measured it.
                    recyclerViewMsg.post(new Runnable() {
                        @Override
                        public void run() {
                            messagesLP.height = child.getMeasuredHeight();
                            recyclerViewMsg.setLayoutParams(messagesLP);
                        }
                    });
                }
            }
        }
    }



    /**
     * Any dismissal of the dialog, by button or back, finishes the activity.
     */
    private void showNoSupportTipDialog() {
        NoSupportTipDialog mNoSupportTipDialog = new NoSupportTipDialog(this);
        mNoSupportTipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        mNoSupportTipDialog.show();
    }


    /**
     * Returns true when recording is already allowed. False means a system request was launched;
     * the answer then arrives in onRequestPermissionsResult, which starts listening if the
     * permission is granted.
     */
    @Override
    public boolean checkAudioPermission() {

        return checkAndRequestPermissions(AUDIO_PERMISSION_REQ_CODE);

    }

    /**
     * A null or empty list leaves the default theme; otherwise the download manager applies the
     * image themes to the root layout.
     */
    @Override
    public void showAssistantImageUrlList(ArrayList<SpeechAssistantImageBean> beanList) {
            if(beanList == null || beanList.size() <= 0) {
                return;
            }
            AssisantWebPImgDownLoadManager.getInstance().initConfigImgTheme(assisantLayout,beanList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, final int[] grantResults) {
        switch (requestCode) {
            case AUDIO_PERMISSION_REQ_CODE: {
                // Only one permission is ever requested, so the first result decides. An empty
                // result array is treated as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // mPresenter can be null here only if init was skipped.
                    if(mPresenter != null) {
                        mPresenter.startListening();
                    }

                } else {
                    // On denial a one-button dialog explains why the permission is needed; its
                    // cancel label is empty. Confirming opens this app's system details page so
                    // the user can grant the permission by hand.
                    FamilyDialogUtils.showConfirmAndCancelDialog(AssisantMainActivity.this, getString(R.string.ty_speech_assistant_android_audio_permission_request_title),
                            getString(R.string.ty_speech_assistant_android_audio_permission_request_content), getString(R.string.ty_speech_assisant_i_know), "", false, new BooleanConfirmAndCancelListener() {
                                @Override
                                public boolean onCancel(Object object) {
                                    return true;
                                }

                                @Override
                                public boolean onConfirm(Object object) {
                                    SpeechStatUtils.setStatEvent("ty_gkm20v1uiumcaoh3h558mt1noz3i1ljn");
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                    return true;
                                }
                            });
                }
                break;
            }
        }
    }

    /**
     * While recording, back cancels listening instead of closing; once the presenter stops the
     * session, a later back press closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (isSpeechLoading) {
            mPresenter.cancelListening();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Below Android M, permissions are granted at install, so nothing is requested. From M on,
     * only RECORD_AUDIO can enter the list, so the request carries at most one name.
     */
    private boolean checkAndRequestPermissions(int request_code) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        int audioPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
        List<String> listPermissionsNeeded = new ArrayList<>();

        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.RECORD_AUDIO);
        }

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), request_code);
            return false;
        }

        return true;
    }

    /**
     * Rebuilds the quick-command chips from scratch; strlist must not be null. Each chip stores
     * its text as its tag and sends it to the presenter on click. Visibility is left to
     * updateQuickCmdsVisibility.
     */
    @Override
    public void showQuickTextList(List<String> strlist) {
        mQuickCmdsLayout.removeAllViews();
        if (strlist.size() > 0) {
            LogUtil.d(TAG,"strlist");
            for (int i = 0; i < strlist.size(); i++) {
                String text = strlist.get(i);
                LogUtil.d(TAG,"text"+text);
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_quick_tab_textview, mQuickCmdsLayout, false);
                textView.setText(text);
                textView.setTag(text);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SpeechStatUtils.setStatEvent("ty_mynynjgvxqa0bf5ut8pyqg58cc48gv2w");
                        mPresenter.quickCmdExecute(view.getTag().toString());
                    }
                });
                // Inflating with the parent and attachToRoot false gives the chip LinearLayout
                // params. Every chip after the first gets a 13 dp left gap, so three chips have
                // gaps only before the second and third.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                if (i > 0) {
                    layoutParams.leftMargin = getResources().getDimensionPixelSize(R.dimen.dp_13);
                }
                mQuickCmdsLayout.addView(textView);
            }
        }

    }

    /**
     * The flag is set before handleIntent, so the startSpeech that may follow can show the
     * recording layout.
     */
    @Override
    public void initSpeechSuccess() {
        LogUtil.d(TAG,"initSpeechSuccess");
        isInitSuccess = true;
        handleIntent(getIntent());
    }

    /**
     * When an existing instance receives a new launch, the new intent is handled directly.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * A missing or empty "cmd" extra starts listening; any other text is executed as a quick
     * command. The presenter is created here if none exists, which is the case when onCreate
     * skipped init.
     */
    private void handleIntent(Intent intent) {
        String quickCmd = intent.getStringExtra("cmd");
        if (mPresenter == null) {
            mPresenter = new AISpeechAssisantPresenter(this,this);
        }
        if (TextUtils.isEmpty(quickCmd)) {
            mPresenter.startListening();
        } else {
            mPresenter.quickCmdExecute(quickCmd);
        }
    }

    /**
     * Both buttons close the screen, because the assistant cannot work without the engine.
     */
    @Override
    public void initSpeechFail() {
        FamilyDialogUtils.showConfirmAndCancelDialog(this, "", getString(R.string.voice_nonetwork), getString(R.string.ty_confirm), "", false, new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object object) {
                finish();
                return true;
            }

            @Override
            public boolean onCancel(Object object) {
                finish();
                return true;
            }
        });
    }

    /**
     * With chat rows shown, the text area is 84 dp high and the recording view sits 30 dp down.
     * Without rows they are 110 dp and 80 dp, giving the empty screen a taller, lower layout.
     */
    @Override
    public void startSpeech() {
        startSpeechAmin();
        mTvRecommendTip.setVisibility(View.GONE);
        mQuickCmdsScrollView.setVisibility(View.GONE);
        mTvArsText.setText(getText(R.string.ty_speech_assisant_listening));
        mTvArsText.setTextColor(ContextCompat.getColor(this, R.color.ty_theme_color_b4_n4));

        final ViewGroup.MarginLayoutParams asrLP = (ViewGroup.MarginLayoutParams) mTvArsText.getLayoutParams();
        final ViewGroup.MarginLayoutParams recordingLP = (ViewGroup.MarginLayoutParams) recordingAnimationView.getLayoutParams();
        if (hasChat()) {
            asrLP.height = getResources().getDimensionPixelSize(R.dimen.dp_84);
            recordingLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_30);
        }else {
            asrLP.height = getResources().getDimensionPixelSize(R.dimen.dp_110);
            recordingLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_80);
        }
        mTvArsText.setLayoutParams(asrLP);
        recordingAnimationView.setLayoutParams(recordingLP);
    }

    /**
     * Every normal end of listening goes through the same reset as the error paths.
     */
    @Override
    public void stopSpeech() {
        resetUI();
    }

    /**
     * Only swaps the animation back, leaving margins and tips unchanged.
     */
    @Override
    public void stopSpeechAnimation() {
        stopSpeechAmin();
    }

    /**
     * Recognized text replaces the listening prompt and switches to the normal text color.
     */
    @Override
    public void OnArsSpeechResult(String text) {
        mTvArsText.setText(text);
        mTvArsText.setTextColor(getResources().getColor(R.color.ty_theme_color_b4_n1));
    }

    /**
     * A null result changes nothing. Otherwise the list is shown, scrolled to the end only in
     * show-all mode, and resized so the collapsed height fits the new first row.
     */
    @Override
    public void OnSemanticsResult(SemanticsResultBean resultBean) {
        if (resultBean != null) {
            recyclerViewMsg.setVisibility(View.VISIBLE);
            assisantAdapter.addData(resultBean);
            if (assisantAdapter.isShowAllData()) {
                recyclerViewMsg.smoothScrollToPosition(assisantAdapter.getItemCount() - 1);
            }
            resizeRecyclerView();
        }

    }

    private void resetUI() {
        stopSpeechAmin();
        // Uses the adapter's full stored size rather than its visible count, so the history switch
        // appears only when more than one message exists.
        if (assisantAdapter.getAllDataSize() > 1) {
            mTvhistorySwitch.setVisibility(View.VISIBLE);
        } else {
            mTvhistorySwitch.setVisibility(View.GONE);
        }

        // Must run before the visibility check below, which reads the state this call sets.
        updateQuickCmdsVisibility();
        final ViewGroup.MarginLayoutParams silentLP = (ViewGroup.MarginLayoutParams) silentAnimationView.getLayoutParams();
        final ViewGroup.MarginLayoutParams speechTipLP = (ViewGroup.MarginLayoutParams) mTvSpeechTip.getLayoutParams();
        // The margins follow this table: with chat and commands 24 dp, with chat only 76 dp (tip
        // bottom 20 dp in both cases); no chat with commands 40 dp top and 20 dp bottom; no chat
        // and no commands 92 dp both.
        boolean hasQuickCmds = mQuickCmdsScrollView.getVisibility() == View.VISIBLE;
        if (hasChat()) {
            speechTipLP.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            if (hasQuickCmds) {
                silentLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_24);
            } else {
                silentLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_76);
            }
        } else {
            if (hasQuickCmds) {
                silentLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_40);
                speechTipLP.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_20);
            } else {
                silentLP.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_92);
                speechTipLP.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp_92);
            }
        }
        silentAnimationView.setLayoutParams(silentLP);
        mTvSpeechTip.setLayoutParams(speechTipLP);
    }

    /**
     * Keeps exactly one of the two animation layouts visible.
     */
    private void updateAnimations(boolean recording) {
        if (recording) {
            recordingLayout.setVisibility(View.VISIBLE);
            silentLayout.setVisibility(View.GONE);
        } else {
            silentLayout.setVisibility(View.VISIBLE);
            recordingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The recommendation tip appears only when commands exist and no chat rows are shown; with no
     * commands, both are hidden.
     */
    private void updateQuickCmdsVisibility() {
        if (mQuickCmdsLayout.getChildCount() > 0) {
            if (hasChat()) {
                mTvRecommendTip.setVisibility(View.GONE);
            } else {
                mTvRecommendTip.setVisibility(View.VISIBLE);
            }
            mQuickCmdsScrollView.setVisibility(View.VISIBLE);
        } else {
            mTvRecommendTip.setVisibility(View.GONE);
            mQuickCmdsScrollView.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the rows the adapter currently exposes, which is not necessarily its full stored
     * size.
     */
    private boolean hasChat() {
        return assisantAdapter.getItemCount() > 0;
    }

    /**
     * Restores the idle layout, then shows the presenter's message text.
     */
    @Override
    public void onError(String errormsg) {
        LogUtil.d(TAG,"onError:"+errormsg);
        resetUI();
        NetworkErrorHandler.showErrorTip(this, "", errormsg);
    }

    /**
     * bean must not be null; its code, not its text, selects the tip shown.
     */
    @Override
    public void overErrorListening(MessageBean bean) {
        LogUtil.d(TAG,"overErrorListening:"+bean.getText());
        resetUI();
        NetworkErrorHandler.showErrorTip(this, bean.getCode());
    }

    /**
     * Unlike the other error callbacks, this one leaves the speech UI as it is and only shows a
     * tip for a fixed code.
     */
    @Override
    public void networkError() {
        NetworkErrorHandler.showErrorTip(AssisantMainActivity.this, String.valueOf(103));
    }

    /**
     * The null check covers unsupported devices, where the presenter is never created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
