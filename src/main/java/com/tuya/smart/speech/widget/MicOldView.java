/*
 * Press-and-hold microphone button that reports finger down and up to an onButtonTouchListener and
 * animates its circle, logo, progress indicator and hint. A down is accepted only when more than
 * 800 ms have passed since the last down that cleared the timer, and only when the isTouch gate is
 * open. The matching up or cancel is reported once through isUp. After the up, the button keeps
 * the listening look until the owner calls reset(), which reopens the gate and restores the idle
 * look; waiting() lets the owner shrink the circle earlier. onDestory cancels the grow, fade and
 * slide animations and drops their references.
 */
package com.tuya.smart.speech.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.speech.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MicOldView extends RelativeLayout implements View.OnTouchListener {
    private final String TAG = "MicView";
    /**
     * Minimum gap in milliseconds between accepted ACTION_DOWN events.
     */
    public final static int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so one timer is shared by every MicOldView: a press on one instance blocks downs on
     * another for 800 ms.
     */
    private static long lastClickTime = 0;
    private onButtonTouchListener touchListener;
    private AnimationDrawable pointAnimation;
    /**
     * True while idle and ready for a press. An accepted down sets it false, and only reset() sets
     * it true again.
     */
    private AtomicBoolean isTouch = new AtomicBoolean(true);
    /**
     * Lets only the first up or cancel after an accepted down reach onTouchUp. It is cleared by an
     * accepted down and by reset().
     */
    private AtomicBoolean isUp = new AtomicBoolean(false);

    private Animation logoViewVisibleAnimation;
    private AnimationSet tipPressAnimation;
    private AnimationSet tipPressVisibleAnimation;
    private ScaleAnimation scaleAnimation;
    private ScaleAnimation scaleWaitAnimation;
    private ScaleAnimation scaleRestoreAnimation;

    private TextView tvTip;
    private ImageView ivProgress;
    private ImageView ivLogo;
    private RelativeLayout rlCircle;
    private ImageView ivArrow1;
    private ImageView ivArrow2;
    private LinearLayout layoutSpeechTip;
    /**
     * True from start() until the first shrink to 0.5 by stop(), waiting() or reset(), so that
     * shrink runs only once per press.
     */
    private boolean reset = false;
    /**
     * Length in ms of the fade and slide animations.
     */
    private final long duration = 300L;

    public MicOldView(Context context) {
        this(context, null);
    }

    public MicOldView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicOldView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER);
        // With attachToRoot true the layout's children are added to this view and the returned
        // view is this, so the listener set below is on the button itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.speech_view_touch_chat_button_old, this, true);

        ivLogo = view.findViewById(R.id.ivLogo);
        rlCircle = view.findViewById(R.id.rlCircle);
        ivProgress = view.findViewById(R.id.ivProgress);
        layoutSpeechTip = view.findViewById(R.id.layoutSpeechTip);
        tvTip = view.findViewById(R.id.tvTipPress);

        ivArrow1 = view.findViewById(R.id.ivArrow1);
        ivArrow2=  view.findViewById(R.id.ivArrow2);

        // The casts need the arrow backgrounds to be AnimationDrawables. They are started once
        // here and this class never stops them.
        AnimationDrawable animation1 = (AnimationDrawable) ivArrow1.getBackground();
        AnimationDrawable animation2 = (AnimationDrawable) ivArrow2.getBackground();
        animation1.start();
        animation2.start();
        view.setOnTouchListener(this);

        // Progress frames: started in start() and stopped only in reset().
        pointAnimation = (AnimationDrawable) ivProgress.getBackground();

        // Grows the circle from 1 to 1.3 around its centre over 500 ms with overshoot. fillAfter
        // keeps it enlarged while listening.
        scaleAnimation = new ScaleAnimation(1, 1.3f, 1, 1.3f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);//动画的反复次数
        scaleAnimation.setDuration(500);//设置动画持续时间
        scaleAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态
        scaleAnimation.setInterpolator(new OvershootInterpolator());

        // Shrinks from 1.3 to 0.5 and holds that size as the waiting look.
        scaleWaitAnimation = new ScaleAnimation(1.3f, 0.5f, 1.3f, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleWaitAnimation.setRepeatCount(0);//动画的反复次数
        scaleWaitAnimation.setDuration(500);//设置动画持续时间
        scaleWaitAnimation.setFillAfter(true);//动画执行完后是否停留在执行完的状态

        // Scales from 0.5 back to 1. It has no fillAfter, which needs none since the end size
        // equals the untransformed size.
        scaleRestoreAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleRestoreAnimation.setRepeatCount(0);
        scaleRestoreAnimation.setDuration(500);
        scaleRestoreAnimation.setInterpolator(new OvershootInterpolator());


        logoViewVisibleAnimation = new AlphaAnimation(0, 1);
        logoViewVisibleAnimation.setDuration(duration);
        logoViewVisibleAnimation.setRepeatCount(0);

        //设置渐隐
        AlphaAnimation alphaAnimationVisible = new AlphaAnimation(0, 1);
        //设置位移
        TranslateAnimation translateAnimationVisible = new TranslateAnimation(0, 0, 150,0);
        // Hint fade-in while sliding up 150 px from below. The set shares one
        // DecelerateInterpolator for both parts.
        tipPressVisibleAnimation = new AnimationSet(true);
        tipPressVisibleAnimation.addAnimation(alphaAnimationVisible);
        tipPressVisibleAnimation.addAnimation(translateAnimationVisible);
        tipPressVisibleAnimation.setDuration(duration);
        tipPressVisibleAnimation.setRepeatCount(0);
        tipPressVisibleAnimation.setInterpolator(new DecelerateInterpolator());

        //设置渐隐
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        //设置位移
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, 150);
        // Mirror of the above: the hint fades out while sliding down 150 px.
        tipPressAnimation = new AnimationSet(true);
        tipPressAnimation.addAnimation(alphaAnimation);
        tipPressAnimation.addAnimation(translateAnimation);
        tipPressAnimation.setDuration(duration);
        tipPressAnimation.setRepeatCount(0);
        tipPressAnimation.setInterpolator(new DecelerateInterpolator());

        //设置动画监听
        tipPressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

    }

    /**
     * Switches to the listening look. The hint becomes INVISIBLE rather than GONE, so it keeps its
     * space while the fade-out plays. Setting reset arms the one-time shrink.
     */
    private void start() {
        L.d(TAG, "start");
        pointAnimation.start();
        rlCircle.startAnimation(scaleAnimation);
        ivLogo.setVisibility(View.GONE);
        ivProgress.setVisibility(View.VISIBLE);
        layoutSpeechTip.setVisibility(View.INVISIBLE);
        layoutSpeechTip.startAnimation(tipPressAnimation);
        reset = true;
    }

    private void stop() {
        L.d(TAG, "stop");
        // If reset() already ran between the down and this up, isTouch is true again and no shrink
        // is started.
        if (!isTouch.get()) {
            if (reset) {
                reset = false;
                rlCircle.startAnimation(scaleWaitAnimation);
            }
        }
    }

    /**
     * Lets the owner shrink the circle to the waiting size before the finger is lifted. It does
     * nothing if the shrink has already run.
     */
    public void waiting() {
        L.d(TAG, "waiting");
        if (reset) {
            reset = false;
            rlCircle.startAnimation(scaleWaitAnimation);
        }
    }

    /**
     * First shrinks the circle if it is still enlarged. Then, only while a press is in progress,
     * it reopens the gate and restores the idle look. The restore animation started at the end
     * replaces the shrink on rlCircle, so the circle springs from 0.5 to 1.
     */
    public void reset() {
        L.d(TAG, "reset");
        if (reset) {
            reset = false;
            rlCircle.startAnimation(scaleWaitAnimation);
        }
        if (!isTouch.get()) {
            isTouch.set(true);
            isUp.set(false);
            pointAnimation.stop();//话筒旋转动画
            ivProgress.setVisibility(View.GONE);
            ivLogo.setVisibility(View.VISIBLE);
            ivLogo.startAnimation(logoViewVisibleAnimation);
            layoutSpeechTip.setVisibility(View.VISIBLE);
            layoutSpeechTip.startAnimation(tipPressVisibleAnimation);
            rlCircle.startAnimation(scaleRestoreAnimation);
        }
    }

    /**
     * The wait and restore scale animations and the progress drawable are left untouched.
     */
    public void onDestory() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }
        if (tipPressAnimation != null) {
            tipPressAnimation.cancel();
            tipPressAnimation = null;
        }
        if (tipPressVisibleAnimation != null) {
            tipPressVisibleAnimation.cancel();
            tipPressVisibleAnimation = null;
        }
        if (logoViewVisibleAnimation != null) {
            logoViewVisibleAnimation.cancel();
            logoViewVisibleAnimation = null;
        }
    }

    /**
     * true selects the "hold and reply" hint string, and false selects the "hold and talk" one.
     */
    public void tipIsContinue(boolean bool){
        if(bool){
            tvTip.setText(getContext().getString(R.string.speech_hold_and_reply));
        }else{
            tvTip.setText(getContext().getString(R.string.speech_hold_and_talk));
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // lastClickTime is updated before the gate check, so a down refused by the gate still
        // restarts the window. For example, downs at 1000 ms and 1500 ms: the second is refused
        // because 500 ≤ 800.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                // getAndSet(false) claims the press atomically. With no listener, &&
                // short-circuits and the gate is left open.
                if (touchListener != null && isTouch.getAndSet(false)) {
                    isUp.set(false);
                    touchListener.onTouchDown();
                    start();
                    return true;
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Reported once per press, because isUp is cleared only by an accepted down or by
            // reset().
            if (touchListener != null && !isUp.getAndSet(true)) {
                touchListener.onTouchUp();
                stop();
                return true;
            }
        }
        // Unhandled events return false.
        return false;
    }

    /**
     * Passing null stops both down and up handling in onTouch.
     */
    public void setTouchListener(onButtonTouchListener l) {
        touchListener = l;
    }

    /**
     * Touch事件的监听回调
     */
    public interface onButtonTouchListener {
        /**
         * Called on an accepted down, before the listening animations start.
         */
        abstract void onTouchDown();

        /**
         * Called on the first up or cancel after a down, before stop() runs.
         */
        abstract void onTouchUp();
    }
}
