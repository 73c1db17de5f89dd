/*
 * Stand-in for the vendor's UI component library (not served): tabs over a view pager (a material TabLayout).
 */
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public class TYTabs extends TabLayout {
    public TYTabs(Context context) {
        super(context);
    }

    public TYTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }
}
