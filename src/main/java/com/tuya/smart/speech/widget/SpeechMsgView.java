/*
 * Shows the state of a voice exchange: a listening label while speech is captured, then the
 * recognised input and the reply text in a result area. start() clears both messages and fades the
 * label in, and waiting() and stop() fade it out. inputMsg() and outMsg() reveal the result area
 * and slide each text in the first time it appears after start(); later calls replace the text in
 * place. The four AnimationSets are built once in init() and shared by these calls.
 */
package com.tuya.smart.speech.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.speech.R;

public class SpeechMsgView extends RelativeLayout {
    private final String TAG = "SpeechMsgView";
    private LinearLayout llResult;
    private TextView tvInListening,tvInput,tvOutPut;
    /**
     * Milliseconds for every enter and exit animation here.
     */
    private long duration = 300;

    private AnimationSet listeningViewAnim,listeningViewStopAnim,msgViewAnim,msgViewStopAnim;

    public SpeechMsgView(Context context){
        this(context,null);
    }

    public SpeechMsgView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public SpeechMsgView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // attachToRoot is true, so the returned view is this layout itself.
        View view = LayoutInflater.from (getContext ()).inflate (R.layout.speech_view_chat_show, this, true);
        tvInListening = (TextView)view.findViewById(R.id.tvInListening);
        llResult = (LinearLayout)view.findViewById(R.id.llResult);
        tvInput = (TextView)view.findViewById(R.id.tvInputMsg);
        tvOutPut = (TextView)view.findViewById(R.id.tvOutputMsg);
        initListeningAnim();
        initMsgAnim();
    }
    private void initListeningAnim(){
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        // Enter animation: fades in while rising from 250 px below its resting place.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 250, 0);

        listeningViewAnim = new AnimationSet(true);
        listeningViewAnim.addAnimation(alphaAnimation);
        listeningViewAnim.addAnimation(translateAnimation);
        listeningViewAnim.setDuration(duration);
        listeningViewAnim.setRepeatCount(0);
        listeningViewAnim.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimationS = new AlphaAnimation(1,0);
        // Exit animation: fades out while moving 150 px upward.
        TranslateAnimation translateAnimationS = new TranslateAnimation(0, 0, 0, -150);

        listeningViewStopAnim = new AnimationSet(true);
        listeningViewStopAnim.addAnimation(alphaAnimationS);
        listeningViewStopAnim.addAnimation(translateAnimationS);
        listeningViewStopAnim.setDuration(duration);
        listeningViewStopAnim.setRepeatCount(0);
        listeningViewStopAnim.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Builds the message enter and exit sets with the same offsets, timing and interpolator as
     * initListeningAnim().
     */
    private void initMsgAnim(){
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 250, 0);

        msgViewAnim = new AnimationSet(true);
        msgViewAnim.addAnimation(alphaAnimation);
        msgViewAnim.addAnimation(translateAnimation);
        msgViewAnim.setDuration(duration);
        msgViewAnim.setRepeatCount(0);
        msgViewAnim.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimationS = new AlphaAnimation(1,0);
        TranslateAnimation translateAnimationS = new TranslateAnimation(0, 0, 0, -150);

        msgViewStopAnim = new AnimationSet(true);
        msgViewStopAnim.addAnimation(alphaAnimationS);
        msgViewStopAnim.addAnimation(translateAnimationS);
        msgViewStopAnim.setDuration(duration);
        msgViewStopAnim.setRepeatCount(0);
        msgViewStopAnim.setInterpolator(new DecelerateInterpolator());
    }

    public void start(){
        // Hiding the result area and setting both texts GONE makes the next inputMsg() and
        // outMsg() calls take their animated branch again.
        llResult.setVisibility(GONE);
        llResult.startAnimation(msgViewStopAnim);

        tvInput.setText("");
        tvInput.setVisibility(GONE);
        tvOutPut.setText("");
        tvOutPut.setVisibility(GONE);

        tvInListening.setVisibility(VISIBLE);
        tvInListening.startAnimation(listeningViewAnim);
    }

    public void waiting(){
        L.d(TAG,"waiting");
        // Checking VISIBLE keeps the exit animation from playing again on a hidden label, so
        // waiting() followed by stop() animates only once.
        if(tvInListening.getVisibility()==View.VISIBLE){
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }
    }

    /**
     * Does the same as waiting(): hides the listening label if it is shown and leaves any result
     * text in place.
     */
    public void stop(){
        L.d(TAG,"stop");
        if(tvInListening.getVisibility()==View.VISIBLE){
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }
    }

    public void inputMsg(String message){
        // Null or empty messages are ignored and leave the view unchanged.
        if (TextUtils.isEmpty(message))return;
        L.d(TAG,"inputMsg "+message);
        // Recognised text ends the listening state even if waiting() was never called.
        if(tvInListening.getVisibility()==View.VISIBLE){
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }

        if (llResult.getVisibility() == View.GONE){
            llResult.setVisibility(VISIBLE);
        }

        // Only the first message after start() slides in. For example, partial results "turn" then
        // "turn on" animate once, and the second only replaces the text.
        if (tvInput.getVisibility() == View.VISIBLE){
            tvInput.setText(message);
        }else {
            tvInput.startAnimation(msgViewAnim);
            tvInput.setVisibility(VISIBLE);
            tvInput.setText(message);
        }
    }

    /**
     * Unlike inputMsg(), this leaves the listening label as it is.
     */
    public void outMsg(String message){
        if (TextUtils.isEmpty(message))return;
        L.d(TAG,"outMsg "+message);
        if (llResult.getVisibility() == View.GONE){
            llResult.setVisibility(VISIBLE);
        }
        if (tvOutPut.getVisibility() == View.VISIBLE){
            tvOutPut.setText(message);
        }else {
            tvOutPut.startAnimation(msgViewAnim);
            tvOutPut.setVisibility(VISIBLE);
            tvOutPut.setText(message);
        }
    }

    /**
     * Cancels three of the four shared animations; listeningViewAnim is not cancelled here.
     */
    public void onDestory(){
        if (listeningViewStopAnim != null){
            listeningViewStopAnim.cancel();
            listeningViewStopAnim = null;
        }

        if (msgViewStopAnim != null){
            msgViewStopAnim.cancel();
            msgViewStopAnim = null;
        }

        if (msgViewAnim != null){
            msgViewAnim.cancel();
            msgViewStopAnim = null;
        }

    }
}
