/*
 * Sets an activity's status bar colour and icon contrast through window flags and system UI
 * visibility flags.
 */
package com.brirador.base.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏设置
 */
public class StatusBar {

    private StatusBar() {
    }

    /**
     * @param activity    界面
     * @param transparent 是否透明（内容延伸到状态栏下面）
     * @param color       不透明时的状态栏颜色
     * @param darkFont    是否使用深色文字
     */
    public static void setStatusBar(Activity activity, boolean transparent, int color, boolean darkFont) {
        Window window = activity.getWindow();
        // Translucent status would override the colour set below, so it is cleared, and the window
        // is told to draw the bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_STABLE is always set; LAYOUT_FULLSCREEN is added only in transparent mode, so
        // that content starts under the bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (transparent) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(color);
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces the decor view's whole visibility flag set, so any flags set elsewhere
        // before this call are dropped.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
