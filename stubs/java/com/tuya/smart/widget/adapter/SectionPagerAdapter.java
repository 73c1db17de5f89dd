/*
 * Stand-in for the vendor's UI component library (not served): a view pager adapter over a list
 * of fragments with their tab titles.
 */
package com.tuya.smart.widget.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class SectionPagerAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final Fragment[] fragments;
    private final int[] icons;
    private final String[] iconUrls;

    public SectionPagerAdapter(FragmentManager fm, String[] titles, Fragment[] fragments, int[] icons,
            String[] iconUrls) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
        this.fragments = fragments;
        this.icons = icons;
        this.iconUrls = iconUrls;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
