/*
 * Stand-in for the vendor's UI component library (not served): a title bar with a back action,
 * left actions, a title and right actions (texts), set up with chained calls.
 */
package com.tuya.smart.widget.common.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.widget.common.toolbar.bean.TextType;
import com.tuya.smart.widget.common.toolbar.bean.ToolbarBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TYCommonToolbar extends FrameLayout {
    private final Toolbar toolbar;
    private final LinearLayout leftActions;
    private final LinearLayout rightActions;
    private final TextView titleView;
    private final View titleBarLine;
    private final List<View> rightActionViews = new ArrayList<>();

    public TYCommonToolbar(Context context) {
        this(context, null);
    }

    public TYCommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int unit = (int) (8 * getResources().getDisplayMetrics().density);
        toolbar = new Toolbar(context);
        toolbar.setContentInsetsAbsolute(0, 0);
        FrameLayout content = new FrameLayout(context);
        leftActions = new LinearLayout(context);
        leftActions.setGravity(Gravity.CENTER_VERTICAL);
        rightActions = new LinearLayout(context);
        rightActions.setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        content.addView(leftActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        content.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(rightActions, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        toolbar.addView(content, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, unit * 6));
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, unit * 6));
        titleBarLine = new View(context);
        titleBarLine.setBackgroundColor(Color.LTGRAY);
        addView(titleBarLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TYCommonToolbar setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TYCommonToolbar setTitle(int resId) {
        titleView.setText(resId);
        return this;
    }

    public TYCommonToolbar hideTitleBarLine() {
        titleBarLine.setVisibility(GONE);
        return this;
    }

    public TYCommonToolbar setToolbarBackgroundColor(int color) {
        toolbar.setBackgroundColor(color);
        return this;
    }

    /** A "back" text action on the left that runs the given action. */
    public TYCommonToolbar addBackAction(Function0<Unit> onBack) {
        leftActions.addView(actionView("\u2039 Back", false, onBack));
        return this;
    }

    public TYCommonToolbar addLeftAction(ToolbarBean bean) {
        leftActions.addView(actionView(getResources().getString(bean.getActionName()),
                bean.getTextType() instanceof TextType.Bold, bean.getOnClick()));
        return this;
    }

    public TYCommonToolbar addRightAction(ToolbarBean bean) {
        View view = actionView(getResources().getString(bean.getActionName()),
                bean.getTextType() instanceof TextType.Bold, bean.getOnClick());
        rightActionViews.add(view);
        rightActions.addView(view);
        return this;
    }

    /** The right action at the index, or null. */
    public View getRightAction(int index) {
        return index >= 0 && index < rightActionViews.size() ? rightActionViews.get(index) : null;
    }

    public TYCommonToolbar removeAllRightActions() {
        rightActionViews.clear();
        rightActions.removeAllViews();
        return this;
    }

    private View actionView(String text, boolean bold, Function0<Unit> onClick) {
        TextView view = new TextView(getContext());
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, 0, pad, 0);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setText(text);
        view.setTextColor(Color.rgb(0x1a, 0x73, 0xe8));
        view.setTextSize(15);
        if (bold) view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setOnClickListener(v -> onClick.invoke());
        return view;
    }
}
