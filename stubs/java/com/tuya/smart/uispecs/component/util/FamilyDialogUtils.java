/*
 * Stand-in for the vendor's UI spec library (not served): the app's standard dialogs: a bottom
 * sheet with a custom view and a confirm button, a bottom list to choose from, and a dialog to
 * choose one of a list with confirm and cancel, confirm/cancel messages and name inputs.
 */
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

public final class FamilyDialogUtils {

    /** Told which row of a list was chosen. */
    public interface SingleChooseListener {
        void onChoose(int which);

        /** The dialog was closed without a choice. */
        default void onCancelClick() {
        }
    }

    /** Told about a choice and the confirm or cancel that ends the dialog (true closes it). */
    public interface SingleChooseConfirmAndCancelListener extends BooleanConfirmAndCancelListener {
        void onChoose(Object value);

        boolean onConfirm(Object value);

        boolean onCancel(Object value);
    }

    /** Told that the dialog was confirmed. */
    public interface ConfirmListener {
        void onConfirmClick();
    }

    /** Told which button closed the dialog. */
    public interface ConfirmAndCancelListener {
        void onConfirmClick();

        void onCancelClick();
    }

    /** Told the text a name dialog was confirmed with (never empty), or that it was cancelled. */
    public interface SaveListener {
        boolean onConfirm(String text);

        default void onCancel() {
        }
    }

    /** Told the text an input dialog was confirmed with (true closes the dialog), or that it was cancelled. */
    public interface InputDialogListener {
        void onCancel();

        boolean onConfirm(String text);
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
                    if (listener != null) listener.onConfirmClick();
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

    /** A message with OK and Cancel; OK tells the listener. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message,
            ConfirmListener listener) {
        return confirm(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), () -> {
                    if (listener != null) listener.onConfirmClick();
                    return true;
                }, () -> true);
    }

    /** A message with the two buttons named; each tells the listener. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message,
            String confirmText, String cancelText, ConfirmAndCancelListener listener) {
        return confirm(context, title, message, confirmText, cancelText, () -> {
            if (listener != null) listener.onConfirmClick();
            return true;
        }, () -> {
            if (listener != null) listener.onCancelClick();
            return true;
        });
    }

    /** A message with the two buttons named; the dialog closes when the listener returns true. */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message,
            String confirmText, String cancelText, BooleanConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, confirmText, cancelText, true, listener);
    }

    /**
     * A message with the buttons named (no cancel button when its text is empty), closed by the back
     * key only when cancelable; the dialog closes when the listener returns true.
     */
    public static Dialog showConfirmAndCancelDialog(Context context, String title, String message,
            String confirmText, String cancelText, boolean cancelable, BooleanConfirmAndCancelListener listener) {
        AlertDialog dialog = confirm(context, title, message, confirmText, cancelText,
                () -> listener == null || listener.onConfirm(null),
                () -> listener == null || listener.onCancel(null));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    /**
     * The view under the title and message, with the buttons named (no cancel button when its text
     * is empty); the dialog closes when the listener returns true.
     */
    public static Dialog showCustomDialog(Context context, String title, String message, String confirmText,
            String cancelText, boolean cancelable, View view, BooleanConfirmAndCancelListener listener) {
        LinearLayout content = column(context, null, message);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        content.addView(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setView(content)
                .setPositiveButton(confirmText, null);
        if (cancelText != null && !cancelText.isEmpty()) builder.setNegativeButton(cancelText, null);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(cancelable);
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener == null || listener.onConfirm(null)) dialog.dismiss();
        });
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancel != null) cancel.setOnClickListener(v -> {
            if (listener == null || listener.onCancel(null)) dialog.dismiss();
        });
        return dialog;
    }

    /** A message with OK and Cancel; each tells the listener. */
    public static Dialog showDefaultConfirmAndCancelDialog(Context context, String title, String message,
            ConfirmAndCancelListener listener) {
        return showConfirmAndCancelDialog(context, title, message, context.getString(android.R.string.ok),
                context.getString(android.R.string.cancel), listener);
    }

    /** A message with one button, named. */
    public static Dialog showConfirmDialog(Context context, String title, String message, String confirmText,
            ConfirmAndCancelListener listener) {
        return confirm(context, title, message, confirmText, null, () -> {
            if (listener != null) listener.onConfirmClick();
            return true;
        }, () -> true);
    }

    /** A name input filled with the text; its save button works only while the input is not empty. */
    public static Dialog showInputNotEmptyDialog(Context context, String title, String message, String hint,
            String text, String confirmText, String cancelText, SaveListener listener) {
        EditText input = input(context, hint, text);
        AlertDialog dialog = inputDialog(context, title, message, input, confirmText, cancelText,
                () -> {
                    if (listener != null) listener.onConfirm(input.getText().toString());
                    return true;
                }, () -> {
                    if (listener != null) listener.onCancel();
                });
        Button save = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        save.setEnabled(input.length() > 0);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                save.setEnabled(s.length() > 0);
            }
        });
        return dialog;
    }

    /** An input filled with the text; the dialog closes when the listener takes the text (true). */
    public static Dialog simpleInputDialog(Context context, String title, String message, String text,
            String cancelText, String confirmText, InputDialogListener listener) {
        EditText input = input(context, null, text);
        return inputDialog(context, title, message, input, confirmText, cancelText,
                () -> listener == null || listener.onConfirm(input.getText().toString()),
                () -> {
                    if (listener != null) listener.onCancel();
                });
    }

    private interface Click {
        /** True closes the dialog. */
        boolean onClick();
    }

    private static AlertDialog confirm(Context context, String title, String message, String confirmText,
            String cancelText, Click onConfirm, Click onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setMessage(message)
                .setPositiveButton(confirmText, null);
        if (cancelText != null && !cancelText.isEmpty()) builder.setNegativeButton(cancelText, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onConfirm.onClick()) dialog.dismiss();
        });
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        if (cancel != null) cancel.setOnClickListener(v -> {
            if (onCancel.onClick()) dialog.dismiss();
        });
        return dialog;
    }

    private static EditText input(Context context, String hint, String text) {
        EditText input = new EditText(context);
        input.setSingleLine(true);
        if (hint != null) input.setHint(hint);
        if (text != null) {
            input.setText(text);
            input.setSelection(text.length());
        }
        return input;
    }

    private static AlertDialog inputDialog(Context context, String title, String message, EditText input,
            String confirmText, String cancelText, Click onConfirm, Runnable onCancel) {
        LinearLayout content = column(context, null, message);
        content.addView(input);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title == null || title.isEmpty() ? null : title)
                .setView(content)
                .setPositiveButton(confirmText, null)
                .setNegativeButton(cancelText, (d, which) -> onCancel.run())
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onConfirm.onClick()) dialog.dismiss();
        });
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
