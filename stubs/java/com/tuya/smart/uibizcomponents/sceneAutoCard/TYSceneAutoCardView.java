/*
 * Stand-in for the vendor's business UI components (not served): an automation card: title,
 * subtitle, a row of condition and action icons, an on/off switch and a detail arrow.
 */
package com.tuya.smart.uibizcomponents.sceneAutoCard;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uibizcomponents.sceneAutoCard.bean.AutoCardSceneIcon;

import java.util.List;

public class TYSceneAutoCardView extends LinearLayout {
    public final LinearLayout mVgDevContainer;
    public final TextView mTvSubTitle;
    public final TextView mTvSwitchIcon;
    public final TextView mTvArrowIcon;
    private final TextView titleView;
    private final TextView invalidIcon;
    private boolean switchState;
    private OnClickListener rightTopArrowClickListener;
    private OnClickListener switchIconClickListener;

    public TYSceneAutoCardView(Context context) {
        this(context, null);
    }

    public TYSceneAutoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.WHITE);
        LinearLayout top = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(15);
        top.addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        invalidIcon = new TextView(context);
        invalidIcon.setText("!");
        invalidIcon.setTextColor(Color.rgb(0xff, 0xa0, 0x00));
        invalidIcon.setVisibility(GONE);
        top.addView(invalidIcon);
        mTvArrowIcon = new TextView(context);
        mTvArrowIcon.setText("\u203a");
        mTvArrowIcon.setPadding(pad, 0, pad, 0);
        mTvArrowIcon.setOnClickListener(v -> {
            if (rightTopArrowClickListener != null) rightTopArrowClickListener.onClick(v);
        });
        top.addView(mTvArrowIcon);
        addView(top);
        mTvSubTitle = new TextView(context);
        mTvSubTitle.setTextColor(Color.DKGRAY);
        addView(mTvSubTitle);
        LinearLayout bottom = new LinearLayout(context);
        mVgDevContainer = new LinearLayout(context);
        bottom.addView(mVgDevContainer, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mTvSwitchIcon = new TextView(context);
        mTvSwitchIcon.setPadding(pad, 0, pad, 0);
        mTvSwitchIcon.setOnClickListener(v -> {
            if (switchIconClickListener != null) switchIconClickListener.onClick(v);
        });
        bottom.addView(mTvSwitchIcon);
        addView(bottom);
        setSwitchState(false);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public CharSequence getSubTitle() {
        return mTvSubTitle.getText();
    }

    public void setSubTitle(CharSequence subTitle) {
        mTvSubTitle.setText(subTitle);
    }

    /** Whether the automation is on (the switch shows ON or OFF). */
    public boolean getSwitchState() {
        return switchState;
    }

    public void setSwitchState(boolean on) {
        switchState = on;
        mTvSwitchIcon.setText(on ? "ON" : "OFF");
        mTvSwitchIcon.setTextColor(on ? Color.rgb(0x1a, 0x73, 0xe8) : Color.GRAY);
    }

    public void showInvalidIcon(boolean show) {
        invalidIcon.setVisibility(show ? VISIBLE : GONE);
    }

    /** Shows the condition and action icons in a row. */
    public void setDeviceIcons(List<AutoCardSceneIcon> icons) {
        mVgDevContainer.removeAllViews();
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        for (AutoCardSceneIcon icon : icons) {
            if (icon.isDivider()) {
                TextView divider = new TextView(getContext());
                divider.setText("\u2192");
                mVgDevContainer.addView(divider);
                continue;
            }
            SimpleDraweeView view = new SimpleDraweeView(getContext());
            if (icon.isDeleted()) {
                view.setActualImageResource(icon.getDeleteIcon());
            } else if (icon.getCloudIcon() != null) {
                view.setImageURI(icon.getCloudIcon());
            } else if (icon.getLocalIcon() != null) {
                view.setActualImageResource(icon.getLocalIcon());
            }
            mVgDevContainer.addView(view, new LayoutParams(size, size));
        }
    }

    public void setRightTopArrowClickListener(OnClickListener listener) {
        rightTopArrowClickListener = listener;
    }

    public void setSwitchIconClickListener(OnClickListener listener) {
        switchIconClickListener = listener;
    }
}
