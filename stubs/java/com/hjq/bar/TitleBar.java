/*
 * Stand-in for the TitleBar view (com.hjq.bar, not served by any registry), written from the app's
 * callers: a bar with a left part (icon and/or text, usually "back"), a centred title, a right part
 * and a bottom line; clicks on the left and right parts go to the OnTitleBarListener.
 * Layout attributes (stubs/res/values/titlebar_attrs.xml): title, leftIcon, leftTitle, rightIcon,
 * rightTitle, lineVisible.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class TitleBar extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private final int barHeight;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        barHeight = Math.round(48 * density);
        int padding = Math.round(12 * density);

        // The left part gets no icon unless leftIcon or setLeftIcon gives one, so with no left
        // text it stays hidden, unlike TitleBar, whose default style shows a back arrow there.
        leftView = newPart(context, padding);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        rightView = newPart(context, padding);
        lineView = new View(context);
        lineView.setBackgroundColor(0xFFECECEC);

        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = titleParams.rightMargin = Math.round(64 * density);
        addView(titleView, titleParams);
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.max(1, Math.round(0.5f * density)), Gravity.BOTTOM));

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(this);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(this);
            }
        });

        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            setTitle(a.getText(R.styleable.TitleBar_title));
            setLeftTitle(a.getText(R.styleable.TitleBar_leftTitle));
            setRightTitle(a.getText(R.styleable.TitleBar_rightTitle));
            if (a.hasValue(R.styleable.TitleBar_leftIcon)) {
                setLeftIcon(a.getResourceId(R.styleable.TitleBar_leftIcon, 0));
            }
            if (a.hasValue(R.styleable.TitleBar_rightIcon)) {
                setRightIcon(a.getResourceId(R.styleable.TitleBar_rightIcon, 0));
            }
            setLineVisible(a.getBoolean(R.styleable.TitleBar_lineVisible, true));
            a.recycle();
        }
        updatePartVisibility();
    }

    private static TextView newPart(Context context, int padding) {
        TextView part = new TextView(context);
        part.setGravity(Gravity.CENTER_VERTICAL);
        part.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        part.setTextColor(0xFF666666);
        part.setPadding(padding, 0, padding, 0);
        part.setCompoundDrawablePadding(padding / 3);
        part.setSingleLine(true);
        return part;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height the bar is 48dp tall plus its top padding (room for the status bar).
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    barHeight + getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public TitleBar setLeftTitle(CharSequence text) {
        leftView.setText(text);
        updatePartVisibility();
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        updatePartVisibility();
        return this;
    }

    public TitleBar setLeftIcon(int drawableId) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable(drawableId), null, null, null);
        updatePartVisibility();
        return this;
    }

    public TitleBar setRightIcon(int drawableId) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable(drawableId), null);
        updatePartVisibility();
        return this;
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    private Drawable drawable(int id) {
        return id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
    }

    /** A part with neither text nor icon takes no room and no clicks. */
    private void updatePartVisibility() {
        for (TextView part : new TextView[]{leftView, rightView}) {
            boolean empty = TextUtils.isEmpty(part.getText());
            for (Drawable d : part.getCompoundDrawablesRelative()) {
                empty &= d == null;
            }
            part.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
