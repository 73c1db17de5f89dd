/*
 * Stand-in for the vendor's business UI components (not served): the home name shown in the scene
 * tab's title bar.
 */
package com.tuya.smart.uibizcomponents.home.nav;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TYSceneNav extends LinearLayout {
    private final TextView homeNameView;

    public TYSceneNav(Context context) {
        this(context, null);
    }

    public TYSceneNav(Context context, AttributeSet attrs) {
        super(context, attrs);
        homeNameView = new TextView(context);
        homeNameView.setTextColor(Color.BLACK);
        homeNameView.setTextSize(18);
        addView(homeNameView);
    }

    public void setHomeName(String name) {
        homeNameView.setText(name);
    }

    public TextView getHomeNameView() {
        return homeNameView;
    }
}
