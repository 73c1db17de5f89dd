/*
 * Stand-in for the vendor's UI component library (not served): an edit field.
 */
package com.tuya.smart.widget;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class TYEditText extends AppCompatEditText {
    public TYEditText(Context context) {
        super(context);
    }

    public TYEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
