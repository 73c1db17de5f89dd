/*
 * Stand-in for the vendor's scene UI library (not served): a text field the user can type in,
 * whose cursor stays at the end. It is a TextView made editable (as EditText is), so code sets
 * its text as plain text.
 */
package com.tuya.smart.scene.device.datapoint.detail.widget;

import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

public class LastInputEditText extends AppCompatTextView {
    public LastInputEditText(Context context) {
        this(context, null);
    }

    public LastInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    @Override
    protected boolean getDefaultEditable() {
        return true;
    }

    @Override
    protected MovementMethod getDefaultMovementMethod() {
        return ArrowKeyMovementMethod.getInstance();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, BufferType.EDITABLE);
    }

    /** Keeps the cursor after the last character. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        CharSequence text = getText();
        if (text instanceof Spannable && (selStart != text.length() || selEnd != text.length())) {
            Selection.setSelection((Spannable) text, text.length());
        }
    }
}
