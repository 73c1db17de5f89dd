/*
 * Stand-in for the vendor's UI component library (not served): a dialog with a title, an optional
 * message or custom view and buttons, made with a builder.
 */
package com.tuya.smart.widget.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TYCommonDialog {
    private final AlertDialog dialog;

    private TYCommonDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public Builder setCustomView(View view) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            builder.setView(view);
            return this;
        }

        public Builder setConfirmButton(CharSequence text, Runnable onConfirm) {
            builder.setPositiveButton(text, (d, which) -> {
                if (onConfirm != null) onConfirm.run();
            });
            return this;
        }

        public Builder setCancelButton(CharSequence text, Runnable onCancel) {
            builder.setNegativeButton(text, (d, which) -> {
                if (onCancel != null) onCancel.run();
            });
            return this;
        }

        public TYCommonDialog build() {
            return new TYCommonDialog(builder.create());
        }

        public TYCommonDialog show() {
            TYCommonDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
