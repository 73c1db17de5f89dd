/*
 * Stand-in for LoadSir's Transport (com.kingja.loadsir, not served): lets a screen change a state
 * page's views (icon, text) through LoadService.setCallBack.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
