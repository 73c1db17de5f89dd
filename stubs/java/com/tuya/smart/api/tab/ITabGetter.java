/*
 * Stand-in for the vendor app shell's tab contract (the vendor's SDK is not served), written from the
 * callers: a tab's indicator view and its page.
 */
package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface ITabGetter {
    View getIndicatorView(Context context);

    Fragment getFragment();
}
