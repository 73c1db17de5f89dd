/*
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup, not served by any registry), written from the
 * app's callers: a popup built by XPopup.Builder that show() puts on screen (on the main thread)
 * and dismiss() takes away. The popups are plain Android dialogs or, for lists attached to a view,
 * a PopupMenu anchored at that view.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public abstract class BasePopupView {

    protected final Context context;
    protected boolean dismissOnBackPressed = true;
    protected boolean dismissOnTouchOutside = true;
    protected View atView;

    protected BasePopupView(Context context) {
        this.context = context;
    }

    /** Settings from XPopup.Builder. */
    public void setup(boolean dismissOnBackPressed, boolean dismissOnTouchOutside, View atView) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.atView = atView;
    }

    /**
     * Shows again even while showing, unlike XPopup, which then returns at once.
     */
    public BasePopupView show() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            doShow();
        } else {
            new Handler(Looper.getMainLooper()).post(this::doShow);
        }
        return this;
    }

    protected abstract void doShow();

    public abstract void dismiss();

    public abstract boolean isShow();
}
