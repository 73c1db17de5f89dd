/*
 * Stand-in for the vendor's UI component library (not served): a search field with a search icon, a clear button and a cancel button.
 */
package com.tuya.smart.widget.common.searchview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tuya.smart.widget.common.clearedittext.TYCommonClearEditText;

public class TYCommonSearchView extends LinearLayout {
    private final ImageView searchIcon;
    private final TYCommonClearEditText commonClearEditText;
    private final TextView cancelButton;

    public TYCommonSearchView(Context context) {
        this(context, null);
    }

    public TYCommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        searchIcon = new ImageView(context);
        addView(searchIcon);
        commonClearEditText = new TYCommonClearEditText(context);
        addView(commonClearEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cancelButton = new TextView(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setPadding(16, 0, 16, 0);
        addView(cancelButton);
    }

    public TYCommonClearEditText getCommonClearEditText() {
        return commonClearEditText;
    }

    public String getInputText() {
        return commonClearEditText.getEditTextContent();
    }

    public void setSearchIcon(Drawable drawable) {
        searchIcon.setImageDrawable(drawable);
    }

    public void addEditTextChangedListener(TextWatcher watcher) {
        commonClearEditText.addEditTextChangedListener(watcher);
    }

    public void setCancelClickListener(OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }
}
