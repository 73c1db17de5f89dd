/*
 * Stand-in for the vendor's UI component library (not served): a view pager adapter whose tabs
 * can show an icon (an icon-font text or an image) besides the title.
 */
package com.tuya.smart.widget.adapter;

import android.net.Uri;
import android.text.Spanned;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ImageTabPagerAdapter extends PagerAdapter {
    /** The icon-font text of the page's tab, or null. */
    public Spanned getPageImage(int position) {
        return null;
    }

    /** The image of the page's tab, or null. */
    public Uri getPageImageUri(int position) {
        return null;
    }
}
