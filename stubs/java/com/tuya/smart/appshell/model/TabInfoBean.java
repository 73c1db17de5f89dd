/*
 * Stand-in for the vendor app shell's parsed tab (the vendor's SDK is not served), written from the
 * callers: its configuration, getter, indicator view and page.
 */
package com.tuya.smart.appshell.model;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.ITabGetter;
import com.tuya.smart.appshell.config.TabConfig;

public class TabInfoBean {
    public TabConfig mConfig;
    public ITabGetter mTabGetter;
    public View mTabView;
    public Fragment mTabFragment;
}
