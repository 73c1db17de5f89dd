/*
 * Stand-in for the vendor's business UI components (not served): a one-click scene card: icon,
 * title, number of actions and a corner icon.
 */
package com.tuya.smart.uibizcomponents.oneClickGo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.uibizcomponents.oneClickGo.bean.OneClickGoItemViewFeatureBean;

public class TYOneClickGoItemView extends LinearLayout {
    public final TextView mTvRightTopIcon;
    private final SimpleDraweeView sdvIcon;
    private final TextView titleView;
    private final TextView actionNumView;
    private OneClickGoItemViewFeatureBean feature;

    public TYOneClickGoItemView(Context context) {
        this(context, null);
    }

    public TYOneClickGoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setBackgroundColor(Color.rgb(0x3d, 0x8b, 0xf2));
        LinearLayout top = new LinearLayout(context);
        sdvIcon = new SimpleDraweeView(context);
        top.addView(sdvIcon, new LayoutParams(pad * 3, pad * 3));
        top.addView(new View(context), new LayoutParams(0, 1, 1f));
        mTvRightTopIcon = new TextView(context);
        mTvRightTopIcon.setTextColor(Color.WHITE);
        mTvRightTopIcon.setText("\u2026");
        top.addView(mTvRightTopIcon);
        addView(top);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(15);
        addView(titleView);
        actionNumView = new TextView(context);
        actionNumView.setTextColor(Color.WHITE);
        addView(actionNumView);
    }

    public OneClickGoItemViewFeatureBean getFeature() {
        return feature;
    }

    public void setFeature(OneClickGoItemViewFeatureBean feature) {
        this.feature = feature;
    }

    public SimpleDraweeView getSdvIcon() {
        return sdvIcon;
    }

    public void setSdvIcon(String url) {
        if (url != null) sdvIcon.setImageURI(url);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setActionNum(String text) {
        actionNumView.setText(text);
    }

    public void setActionNum(int resId) {
        actionNumView.setText(resId);
    }

    public CharSequence getActionNum() {
        return actionNumView.getText();
    }
}
