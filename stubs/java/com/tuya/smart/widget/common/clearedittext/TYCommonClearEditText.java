/*
 * Stand-in for the vendor's UI component library (not served): an edit field with a clear button.
 */
package com.tuya.smart.widget.common.clearedittext;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TYCommonClearEditText extends LinearLayout {
    private final EditText editText;
    private final TextView clearButton;
    private OnClickListener clearClickListener;

    public TYCommonClearEditText(Context context) {
        this(context, null);
    }

    public TYCommonClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        clearButton = new TextView(context);
        clearButton.setText("\u00d7");
        clearButton.setPadding(16, 0, 16, 0);
        clearButton.setOnClickListener(v -> {
            editText.setText("");
            if (clearClickListener != null) clearClickListener.onClick(v);
        });
        addView(clearButton);
    }

    public EditText getEditText() {
        return editText;
    }

    /** The text typed so far. */
    public String getEditTextContent() {
        return editText.getText().toString();
    }

    public void setEditTextStr(String text) {
        editText.setText(text);
        editText.setSelection(editText.getText().length());
    }

    public void setEditHint(String hint) {
        editText.setHint(hint);
    }

    public void addEditTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setClearClickListener(OnClickListener listener) {
        clearClickListener = listener;
    }

    @Override
    public void clearFocus() {
        editText.clearFocus();
        super.clearFocus();
    }
}
