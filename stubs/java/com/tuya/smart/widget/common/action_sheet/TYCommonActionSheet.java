/*
 * Stand-in for the vendor's UI component library (not served): a bottom list of options; picking
 * one tells the listener and closes the list.
 */
package com.tuya.smart.widget.common.action_sheet;

import android.app.AlertDialog;
import android.content.Context;

import com.tuya.smart.widget.common.action_sheet.api.ITYCommonActionSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TYCommonActionSheet implements ITYCommonActionSheet {
    private final AlertDialog dialog;

    private TYCommonActionSheet(Builder builder) {
        CharSequence[] items = builder.options.toArray(new CharSequence[0]);
        // This stub shows the options in a centred platform alert dialog with a cancel button,
        // whereas the library's action sheet shows them as a list at the bottom of the screen.
        dialog = new AlertDialog.Builder(builder.context)
                .setItems(items, (d, which) -> {
                    if (builder.listener != null) builder.listener.onSelect(this, which, items[which]);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private final List<CharSequence> options = new ArrayList<>();
        private OnSelectListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOptions(List<? extends CharSequence> options, OnSelectListener listener) {
            this.options.clear();
            this.options.addAll(options);
            this.listener = listener;
            return this;
        }

        public Builder setOptions(CharSequence[] options, OnSelectListener listener) {
            return setOptions(Arrays.asList(options), listener);
        }

        public TYCommonActionSheet build() {
            return new TYCommonActionSheet(this);
        }

        public TYCommonActionSheet show() {
            TYCommonActionSheet sheet = build();
            sheet.show();
            return sheet;
        }
    }
}
