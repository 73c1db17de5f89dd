/*
 * Stand-in for the vendor's UI component library (not served): an image that turns while something loads.
 */
package com.tuya.smart.uispecs.component.rotateImg;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class RotateImage extends AppCompatImageView {
    private ObjectAnimator animator;

    public RotateImage(Context context) {
        super(context);
    }

    public RotateImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts turning. */
    public void startAnim() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (!animator.isRunning()) animator.start();
    }

    public void stopAnim() {
        if (animator != null) animator.cancel();
        setRotation(0f);
    }
}
