/*
 * Slows RecyclerView smooth scrolls to a fixed 30 ms per inch, converted to milliseconds per pixel
 * from the screen density.
 */
package com.tuya.smart.ipc.camera.multipanel.widget;

import android.content.Context;
import androidx.recyclerview.widget.LinearSmoothScroller;
import android.util.DisplayMetrics;

public class PagerGridSmoothScroller extends LinearSmoothScroller {
    private static final float MILLISECONDS_PER_INCH = 30f;

    public PagerGridSmoothScroller(Context context) {
        super(context);
    }

    /**
     * At 480 dpi this gives 30 / 480 = 0.0625 ms per pixel.
     */
    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // 返回滑动一个pixel需要多少毫秒
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }


}
