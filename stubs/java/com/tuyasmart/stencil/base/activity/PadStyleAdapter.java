/*
 * Stand-in for the vendor's stencil UI library (not served): lays a screen's content out for a
 * tablet.
 */
package com.tuyasmart.stencil.base.activity;

import android.content.Context;
import android.view.View;

public interface PadStyleAdapter {
    View modify(Context context, View contentView);
}
