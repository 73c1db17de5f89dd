/*
 * Part of the XPopup stand-in (com.lxj.xpopup, not served by any registry): a popup shown as an
 * Android dialog, honouring the builder's back-press and touch-outside settings.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;

public abstract class DialogPopupView extends BasePopupView {

    protected Dialog dialog;

    protected DialogPopupView(Context context) {
        super(context);
    }

    /** Builds the dialog (not shown yet). */
    protected abstract Dialog createDialog();

    /** Runs after the dialog is on screen. */
    protected void onShown(Dialog dialog) {
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void doShow() {
        dialog = createDialog();
        dialog.setCancelable(dismissOnBackPressed);
        // Touch-outside cancel turns back cancel on too, so back press off blocks both.
        dialog.setCanceledOnTouchOutside(dismissOnBackPressed && dismissOnTouchOutside);
        dialog.show();
        onShown(dialog);
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
