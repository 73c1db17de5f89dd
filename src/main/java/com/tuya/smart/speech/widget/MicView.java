/*
 * Implements a press-and-hold microphone button. Touch events on the inflated layout drive a small
 * state machine: a growing, pulsing circle while the button is held, a shrinking wait animation
 * after release, and the logo restored once reset() runs. A registered onButtonTouchListener can
 * veto each press through canTouch() and is told about each accepted press and release. Two
 * AtomicBoolean flags pair presses with releases: isTouch admits one press until stop() re-arms
 * it, and isUp lets an up or cancel fire only once per press. Every animation is built once in
 * init() and reused.
 */
package com.tuya.smart.speech.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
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

public class MicView extends RelativeLayout implements View.OnTouchListener{
    private final String TAG = "MicView";
    private ImageView ivLogo,ivArrow1,ivArrow2,ivProgress;
    private RelativeLayout rlCircle;
    private TextView tvTip;
    private LinearLayout layoutSpeechTip;
    /**
     * True while a new press may start. The down handler clears it atomically and only stop() sets
     * it back, so after one accepted press every later press is ignored until reset() runs.
     */
    private AtomicBoolean isTouch = new AtomicBoolean(true);
    /**
     * Set by the first up or cancel, so repeated up or cancel events do not run waiting() or
     * onTouchUp() again. An accepted press and stop() both clear it.
     */
    private AtomicBoolean isUp = new AtomicBoolean(false);
    /**
     * Frame animation taken from ivProgress's background; start() runs it and stop() halts it.
     */
    private AnimationDrawable pointAnimation;


    /**
     * Null until setTouchListener() is called, and while it is null every down is refused.
     */
    private onButtonTouchListener touchListener;
    private Animation logoViewVisibleAnimation;
    private AnimationSet tipPressAnimation,tipPressVisibleAnimation;

    /**
     * The three circle states: grow on press, wait-shrink after release, and restore on reset.
     */
    private AnimationSet circleBiggerAnimationSet,circleSmallerAnimationSet,circleWaitAnimationSet;
    /**
     * Milliseconds used for the logo fade-in and for both tip animations.
     */
    private final long duration = 300;

    public MicView(Context context){
        this(context,null);
    }

    public MicView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public MicView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // attachToRoot is true, so the returned view is this MicView itself, and its touches reach
        // onTouch().
        View view = LayoutInflater.from (getContext ()).inflate (R.layout.speech_view_touch_chat_button, this,true);
        ivLogo = (ImageView)view.findViewById (R.id.ivLogo);
        ivArrow1 =  (ImageView)view.findViewById(R.id.ivArrow1);
        ivArrow2 =  (ImageView)view.findViewById(R.id.ivArrow2);
        rlCircle = (RelativeLayout)view.findViewById (R.id.rlCircle);
        ivProgress = (ImageView)view.findViewById(R.id.ivProgress);
        layoutSpeechTip = (LinearLayout)view.findViewById(R.id.layoutSpeechTip);
        tvTip = (TextView)view.findViewById(R.id.tvTipPress);
        view.setOnTouchListener(this);


        // The layout must give both arrows AnimationDrawable backgrounds, or these casts throw
        // ClassCastException. Once started they loop, and nothing in this class stops them.
        AnimationDrawable ad1 = (AnimationDrawable) ivArrow1.getBackground();
        AnimationDrawable ad2 = (AnimationDrawable) ivArrow2.getBackground();
        ad1.start();
        ad2.start();

        pointAnimation = (AnimationDrawable)ivProgress.getBackground();

        // Scales about the centre (pivot at 0.5 of its own size) from 1.0 to 1.7, so a circle 100
        // px wide grows to 170 px.
        ScaleAnimation sa = new ScaleAnimation(1.0f, 1.7f, 1.0f, 1.7f,ScaleAnimation.RELATIVE_TO_SELF,0.5f,ScaleAnimation.RELATIVE_TO_SELF,0.5f );
        sa.setDuration(500);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f,0.5f);
        // The infinite alpha repeat runs inside the set, and the set's 500 ms duration is applied
        // to this child as well.
        alphaAnimation1.setRepeatMode(Animation.RESTART);
        alphaAnimation1.setRepeatCount(AlphaAnimation.INFINITE);

        circleBiggerAnimationSet = new AnimationSet(true);
        circleBiggerAnimationSet.addAnimation(sa);
        circleBiggerAnimationSet.addAnimation(alphaAnimation1);
        circleBiggerAnimationSet.setDuration(500);
        // fillAfter keeps the circle at 1.7x after the grow finishes, so it stays enlarged for the
        // rest of the press.
        circleBiggerAnimationSet.setFillAfter(true);
        circleBiggerAnimationSet.setInterpolator(new OvershootInterpolator());

        // Restores the circle from half size to normal size after stop(); this set holds only the
        // scale.
        ScaleAnimation sasm = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(0.5f,1.0f);

        circleSmallerAnimationSet = new AnimationSet(true);
        circleSmallerAnimationSet.addAnimation(sasm);
        circleSmallerAnimationSet.setDuration(500);
        // A repeat count of 1 plays the 500 ms scale twice, about 1 s in total.
        circleSmallerAnimationSet.setRepeatCount(1);
        circleSmallerAnimationSet.setInterpolator(new OvershootInterpolator());
        circleSmallerAnimationSet.setFillAfter(true);

        // Shrinks from 1.4x to 0.5x while fading from 0.5 to 1. With fillAfter the circle rests at
        // half size, which is the size circleSmallerAnimationSet later starts from.
        ScaleAnimation sawf = new ScaleAnimation(1.40f, 0.5f, 1.40f, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        circleWaitAnimationSet = new AnimationSet(true);
        circleWaitAnimationSet.addAnimation(sawf);
        circleWaitAnimationSet.addAnimation(alphaAnimation2);
        circleWaitAnimationSet.setDuration(500);
        circleWaitAnimationSet.setRepeatCount(1);
        circleWaitAnimationSet.setInterpolator(new DecelerateInterpolator());
        circleWaitAnimationSet.setFillAfter(true);


        logoViewVisibleAnimation = new AlphaAnimation(0,1);
        logoViewVisibleAnimation.setDuration(duration);
        logoViewVisibleAnimation.setRepeatCount(0);

        AlphaAnimation arrow1AlphaAnimation = new AlphaAnimation(1,0.5f);
        arrow1AlphaAnimation.setDuration(500);
        arrow1AlphaAnimation.setRepeatMode(Animation.RESTART);
        arrow1AlphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);

        AlphaAnimation arrow2AlphaAnimation = new AlphaAnimation(0.5f,1);
        arrow2AlphaAnimation.setRepeatMode(Animation.RESTART);
        arrow2AlphaAnimation.setRepeatCount(AlphaAnimation.INFINITE);
        arrow2AlphaAnimation.setDuration(500);


        AlphaAnimation alphaAnimationShow = new AlphaAnimation(0,1);
        // Rises from 150 px below its resting place while fading in.
        TranslateAnimation translateAnimationShow = new TranslateAnimation(0, 0, 150, 0);

        tipPressVisibleAnimation = new AnimationSet(true);
        tipPressVisibleAnimation.addAnimation(alphaAnimationShow);
        tipPressVisibleAnimation.addAnimation(translateAnimationShow);
        tipPressVisibleAnimation.setDuration(duration);
        tipPressVisibleAnimation.setRepeatCount(0);
        tipPressVisibleAnimation.setInterpolator(new DecelerateInterpolator());

        AlphaAnimation alphaAnimationGone = new AlphaAnimation(1,0);
        // Mirror of the show animation: fades out while dropping 150 px.
        TranslateAnimation translateAnimationGone = new TranslateAnimation(0, 0, 0, 150);

        tipPressAnimation = new AnimationSet(true);
        tipPressAnimation.addAnimation(alphaAnimationGone);
        tipPressAnimation.addAnimation(translateAnimationGone);
        tipPressAnimation.setDuration(duration);
        tipPressAnimation.setRepeatCount(0);
        tipPressAnimation.setInterpolator(new DecelerateInterpolator());
        tipPressAnimation.setAnimationListener(new AnimationSet.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation does not fill after, so without this the tip would snap back to
                // full opacity when it ends.
                tvTip.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }


    /**
     * Minimum gap in milliseconds between accepted presses.
     */
    public static final int MIN_CLICK_DELAY_TIME = 800;
    /**
     * Static, so the throttle is shared by every MicView in the process.
     */
    private static long lastClickTime = 0;

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // A down is refused, returning false, when no listener is set, canTouch() is false, it
        // comes within 800 ms of the last accepted down, or a press is already active.
        if (motionEvent.getAction()== MotionEvent.ACTION_DOWN){
            if (touchListener == null) return false;
            if (!touchListener.canTouch()) return false;
            // Example: last press at 10,000 ms and a new one at 10,500 ms gives 500, which is not
            // over 800, so the press is dropped and lastClickTime stays 10,000; a press at 10,900
            // passes. The time is stored before the isTouch check, so a press refused for being
            // active still restarts the window.
            long curClickTime = System.currentTimeMillis();
            // ignore presses that follow the previous one too quickly
            if((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
                lastClickTime = curClickTime;
            }else{
                return false;
            }
            // getAndSet(false) tests and claims the press in one step, so only one down starts a
            // session until stop() re-arms isTouch.
            if (touchListener != null && isTouch.getAndSet(false)){
                start();
                isUp.set(false);
                touchListener.onTouchDown();
                L.d(TAG,"MotionEvent.ACTION_DOWN");
                return true;
            }
        }else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL){
            // Only the first up or cancel returns true; later ones fall through to false.
            if (touchListener != null && !isUp.getAndSet(true)){
                L.d(TAG,"MotionEvent.ACTION_UP MotionEvent.ACTION_CANCEL");
                // waiting() runs before onTouchUp(), so the circle is already in its wait
                // animation when the listener reacts.
                waiting();
                touchListener.onTouchUp();
                return true;
            }
        }
        return false;
    }

    /**
     * Swaps the logo for the progress frames, hides the speech tip and grows the circle. It is
     * reached only from an accepted down.
     */
    private void start(){
        L.d(TAG,"start");

        pointAnimation.start();
        this.ivLogo.setVisibility(View.GONE);
        this.ivProgress.setVisibility(View.VISIBLE);
        this.layoutSpeechTip.setVisibility(View.INVISIBLE);
        rlCircle.startAnimation(circleBiggerAnimationSet);
    }

    /**
     * Re-arms both flags so the next press is accepted, then reverses start(): stops the progress
     * frames, fades the logo in over 300 ms, shows the tip and plays the shrink-back.
     */
    private void stop(){
        L.d(TAG,"stop");
        isTouch.set(true);
        isUp.set(false);
        pointAnimation.stop();
        this.ivProgress.setVisibility(View.GONE);
        this.ivLogo.setVisibility(View.VISIBLE);
        this.ivLogo.startAnimation(logoViewVisibleAnimation);
        this.layoutSpeechTip.setVisibility(View.VISIBLE);
        // Drops the wait set's filled half-size transform before the restore animation starts.
        rlCircle.clearAnimation();
        rlCircle.startAnimation(circleSmallerAnimationSet);
    }

    /**
     * Public, so callers can show the waiting look without a touch; it leaves both flags alone.
     */
    public void waiting(){
        L.d(TAG,"waiting");
        rlCircle.clearAnimation();
        rlCircle.startAnimation(circleWaitAnimationSet);
    }
    /**
     * The only public route to stop(), and so the only way to accept another press after one has
     * been made.
     */
    public void reset(){
        stop();
    }

    /**
     * Cancels the tip and logo animations and drops references to them; the circle and progress
     * animations are left as they are.
     */
    public void onDestroy(){
        if (tipPressAnimation != null){
            tipPressAnimation.cancel();
            tipPressAnimation = null;
        }

        if (tipPressVisibleAnimation != null){
            tipPressVisibleAnimation.cancel();
            tipPressVisibleAnimation = null;
        }

        if (logoViewVisibleAnimation != null){
            logoViewVisibleAnimation.cancel();
            logoViewVisibleAnimation = null;
        }

    }

    /**
     * Sets the tip text: the reply prompt when isContinue is true, otherwise the talk prompt.
     */
    public void tipIsContinue(boolean isContinue){
        if(isContinue){
            tvTip.setText(getContext().getString(R.string.speech_hold_and_reply));
        }else  {
            tvTip.setText(getContext().getString(R.string.speech_hold_and_talk));
        }
    }

    public void setTouchListener(onButtonTouchListener l){
        touchListener = l;
    }

    /**
     * Host callbacks. canTouch() is asked on each down before the throttle, onTouchDown() follows
     * the grow animation, and onTouchUp() follows waiting().
     */
    public interface onButtonTouchListener{
        void onTouchDown();
        void onTouchUp();
        boolean canTouch();
    }
}
