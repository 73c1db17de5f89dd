/*
 * Stand-in for XPopup's InputConfirmPopupView (com.lxj.xpopup, not served by any registry), written
 * from the app's callers: a dialog with a title and a text field (with a hint); confirm hands the
 * typed text to the listener.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.lxj.xpopup.core.DialogPopupView;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends DialogPopupView {

    private final CharSequence title;
    private final CharSequence hint;
    private final OnInputConfirmListener listener;
    private EditText editText;

    public InputConfirmPopupView(Context context, CharSequence title, CharSequence hint,
                                 OnInputConfirmListener listener) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected Dialog createDialog() {
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setSingleLine(true);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(editText)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (listener != null) {
                        listener.onConfirm(editText.getText().toString());
                    }
                });
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        return builder.create();
    }
}
