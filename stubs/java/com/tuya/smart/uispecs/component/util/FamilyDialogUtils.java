/*
 * Stand-in for the vendor's UI spec library (not served): the app's standard dialogs: a bottom
 * sheet with a custom view and a confirm button, a bottom list to choose from, and a dialog to
 * choose one of a list with confirm and cancel.
 */
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FamilyDialogUtils {

    /** Told which row of a list was chosen. */
    public interface SingleChooseListener {
        void onChoose(int which);

        /** The dialog was closed without a choice. */
        default void onCancelClick() {
        }
    }

    /** Told about a choice and the confirm or cancel that ends the dialog (true closes it). */
    public interface SingleChooseConfirmAndCancelListener {
        void onChoose(Object value);

        boolean onConfirm(Object value);

        boolean onCancel(Object value);
    }

    /** Told that the dialog was confirmed. */
    public interface ConfirmListener {
        void onConfirm();
    }

    private FamilyDialogUtils() {
    }

    /** A bottom dialog holding the view, with a confirm button. */
    public static Dialog showBottomCustomDialog(Context context, String title, String message, View view,
            ConfirmListener listener) {
        LinearLayout content = column(context, title, message);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        content.addView(view);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (listener != null) listener.onConfirm();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
        return dialog;
    }

    /** A bottom list; a tap on a row chooses it and closes the dialog. */
    public static Dialog showBottomChooseDialog(Context context, String title, String message, String[] items,
            SingleChooseListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setItems(items, (d, which) -> {
                    if (listener != null) listener.onChoose(which);
                })
                .setOnCancelListener(d -> {
                    if (listener != null) listener.onCancelClick();
                })
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * A list with one row chosen (checked); confirm hands the chosen row's index to the listener,
     * and the dialog closes when the listener returns true.
     */
    public static Dialog showSingleChooseDialog(Context context, String title, String message, String[] items,
            int checked, String confirmText, String cancelText, boolean cancelable, boolean canceledOnTouchOutside,
            SingleChooseConfirmAndCancelListener listener) {
        final int[] chosen = {checked};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(message == null || message.isEmpty() ? title : message)
                .setSingleChoiceItems(items, checked, (d, which) -> {
                    chosen[0] = which;
                    if (listener != null) listener.onChoose(which);
                })
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, null)
                .setCancelable(cancelable)
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setOnShowListener(d -> {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                Object value = chosen[0] < 0 ? null : chosen[0];
                if (listener == null || listener.onConfirm(value)) dialog.dismiss();
            });
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (listener == null || listener.onCancel(chosen[0])) dialog.dismiss();
            });
        });
        dialog.show();
        return dialog;
    }

    static LinearLayout column(Context context, String title, String message) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        if (title != null && !title.isEmpty()) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(17);
            content.addView(titleView);
        }
        if (message != null && !message.isEmpty()) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            content.addView(messageView);
        }
        return content;
    }
}
