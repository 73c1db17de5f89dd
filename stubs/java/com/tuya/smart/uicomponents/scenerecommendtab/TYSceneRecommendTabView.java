/*
 * Stand-in for the vendor's UI components (not served): a recommended scene row of the dashboard
 * with an icon, a title and a remove button.
 */
package com.tuya.smart.uicomponents.scenerecommendtab;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class TYSceneRecommendTabView extends LinearLayout {
    private final SimpleDraweeView iconView;
    private final TextView titleView;
    private final TextView deleteView;

    public TYSceneRecommendTabView(Context context) {
        this(context, null);
    }

    public TYSceneRecommendTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new SimpleDraweeView(context);
        addView(iconView, new LayoutParams(pad * 3, pad * 3));
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        deleteView = new TextView(context);
        deleteView.setText("\u00d7");
        deleteView.setPadding(pad, 0, pad, 0);
        addView(deleteView);
    }

    public void setSceneIconImageURI(Uri uri) {
        iconView.setImageURI(uri);
    }

    public void setSceneTitle(String title) {
        titleView.setText(title);
    }

    public CharSequence getSceneTitle() {
        return titleView.getText();
    }

    public void setScenceDeleteOnClickListener(OnClickListener listener) {
        deleteView.setOnClickListener(listener);
    }
}
