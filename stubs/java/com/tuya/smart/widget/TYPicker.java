/*
 * Stand-in for the vendor's UI component library (not served): a number wheel (the platform number picker).
 */
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;

public class TYPicker extends android.widget.NumberPicker {
    private int showItemCount = 3;

    public TYPicker(Context context) {
        super(context);
    }

    public TYPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many rows the wheel shows. */
    public void setShowItemCount(int count) {
        showItemCount = count;
    }

    public int getShowItemCount() {
        return showItemCount;
    }
}
