/*
 * Stand-in for the vendor's UI component library (not served): tabs over a view pager (a material TabLayout).
 */
package com.tuya.smart.widget.common.tab;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class TYCommonTabs extends TabLayout {
    public TYCommonTabs(Context context) {
        super(context);
    }

    public TYCommonTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows one tab per page of the pager, with the pager's page titles. */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
