/*
 * Stand-in for the vendor's business UI components (not served): a one-click scene tile of the
 * dashboard: icon and name.
 */
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class TYScenesTabItemView extends LinearLayout {
    private final SimpleDraweeView iconView;
    private final TextView contentView;

    public TYScenesTabItemView(Context context) {
        this(context, null);
    }

    public TYScenesTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        iconView = new SimpleDraweeView(context);
        addView(iconView, new LayoutParams(pad * 3, pad * 3));
        contentView = new TextView(context);
        contentView.setTextColor(Color.WHITE);
        addView(contentView);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public CharSequence getContent() {
        return contentView.getText();
    }

    public void setIconImageURI(Uri uri) {
        iconView.setImageURI(uri);
    }

    public void setSceneIconColorFilter(int color) {
        iconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
