/*
 * Stand-in for the vendor's business UI components (not served): the tabs of the scene tab
 * (one-click scenes, automations) with a "more" button.
 */
package com.tuya.smart.uibizcomponents.scenesTab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TYSceneScenesTab extends LinearLayout {
    public final ImageView mMoreIcon;
    private final TabLayout tabs;
    private ViewPager viewPager;

    public TYSceneScenesTab(Context context) {
        this(context, null);
    }

    public TYSceneScenesTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        tabs = new TabLayout(context);
        addView(tabs, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mMoreIcon = new ImageView(context);
        mMoreIcon.setContentDescription("more");
        mMoreIcon.setImageDrawable(new ColorDrawable(Color.GRAY));
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        addView(mMoreIcon, new LayoutParams(size, size));
    }

    public TabLayout getTabs() {
        return tabs;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Shows one tab per page of the pager. */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabs.setupWithViewPager(viewPager);
    }

    public void setMoreOnClickListener(OnClickListener listener) {
        mMoreIcon.setOnClickListener(listener);
    }
}
