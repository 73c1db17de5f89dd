/*
 * Converts dp values to pixels using the system display density.
 */
package com.brirador.base.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * dp 转 px（按屏幕密度，四舍五入）
     */
    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 and then truncating rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 is 27.5 + 0.5, which gives 28.
        return (int) (dpValue * density + 0.5f);
    }
}
