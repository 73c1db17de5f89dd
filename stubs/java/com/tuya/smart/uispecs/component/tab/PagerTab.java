/*
 * Stand-in for the vendor's pager tab strip (the vendor's SDK is not served), written from the
 * callers: one tab per page of a ViewPager, with an underline (indicator) under the current tab
 * when shown.
 */
package com.tuya.smart.uispecs.component.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class PagerTab extends LinearLayout {

    private ViewPager viewPager;
    private boolean hasIndicator = true;
    private int indicatorMode;

    public PagerTab(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
            }
        });
        updateIndicator();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    /** 0: underline the current tab; 2: no underline. */
    public void setIndicatorMode(int mode) {
        indicatorMode = mode;
    }

    /** Rebuilds the tabs from the pager's page titles. */
    public void updateIndicator() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 16, 24, 16);
            boolean current = i == viewPager.getCurrentItem();
            tab.setTextColor(current ? Color.parseColor("#1E88E5") : Color.GRAY);
            if (current && hasIndicator && indicatorMode == 0) {
                tab.setPaintFlags(tab.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            }
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
