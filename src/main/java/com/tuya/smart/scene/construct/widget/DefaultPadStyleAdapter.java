/*
 * Rebuilds a screen for a pad layout and returns a new wrapper in place of the original view. The
 * wrapper is a vertical, horizontally centered LinearLayout. The toolbar found inside the content
 * view is lifted out and placed at the top. The content goes below it with a width derived from
 * the screen size, full height, and a theme background on the wrapper.
 */
package com.tuya.smart.scene.construct.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.tuya.smart.scene.construct.R;
import com.tuyasmart.stencil.base.activity.PadStyleAdapter;

/**
 * Used to adapt the pad UI
 */
public class DefaultPadStyleAdapter implements PadStyleAdapter {
    @Override
    public View modify(Context context, View contentView) {
        LinearLayout parentView = new LinearLayout(context);
        parentView.setOrientation(LinearLayout.VERTICAL);
        parentView.setGravity(Gravity.CENTER_HORIZONTAL);
        View toolbar = contentView.findViewById(R.id.toolbar);
        // The toolbar must leave its old parent before addView, because addView rejects a view
        // that already has a parent. A missing or detached toolbar is left where it is.
        if (null != toolbar && toolbar.getParent() != null) {
            ViewGroup toolbarParent = (ViewGroup) toolbar.getParent();
            toolbarParent.removeView(toolbar);
            parentView.addView(toolbar);
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int widthPixels = Math.max(dm.widthPixels, dm.heightPixels);
        int heightPixels = Math.min(dm.widthPixels, dm.heightPixels);
        // Taking max and min makes the result independent of orientation. The content gets
        // 375/1024 of the long side, multiplied first to keep precision: a 2048 by 1536 screen
        // gives 2048*375/1024 = 750 px, while 1280 gives 468 with the fraction truncated.
        int defWidth = widthPixels * 375 / 1024;
        addViewToContainer(context, parentView, contentView, defWidth, heightPixels);
        return parentView;
    }

    protected void addViewToContainer(Context context, LinearLayout container, View child, int width, int height) {
        LinearLayout.LayoutParams params;
        // Both branches end with the given width and MATCH_PARENT height. The else branch copies
        // the existing params first and then overwrites those two sizes.
        if (child.getLayoutParams() == null) {
            params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            params = new LinearLayout.LayoutParams(child.getLayoutParams());
            params.width = width;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        params.gravity = Gravity.CENTER;
        container.setBackgroundColor(ContextCompat.getColor(context, R.color.ty_theme_color_b1));
        // child must not already have a parent, or addView throws IllegalStateException.
        container.addView(child, params);
    }

}
