/*
 * Stand-in for the vendor's title-value row (the vendor's SDK is not served), written from the
 * callers: a title on the left, a value on the right.
 */
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdaptiveItemView extends LinearLayout {

    private final TextView title;
    private final TextView value;

    public AdaptiveItemView(Context context) {
        this(context, null);
    }

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        title = new TextView(context);
        title.setTextColor(Color.DKGRAY);
        value = new TextView(context);
        value.setTextColor(Color.GRAY);
        value.setGravity(Gravity.END);
        addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(value, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setText(String titleText, String valueText) {
        title.setText(titleText);
        value.setText(valueText);
    }

    public void setText(int titleRes, int valueRes) {
        title.setText(titleRes);
        value.setText(valueRes);
    }

    /** Space (px) kept free on both sides of the value. */
    public void setWidthOffset(float offset) {
        value.setPadding((int) offset, 0, (int) offset, 0);
    }

    public void setFixedHeight(int height) {
        setMinimumHeight(height);
    }
}
