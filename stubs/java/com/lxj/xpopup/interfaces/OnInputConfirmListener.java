/*
 * Stand-in for XPopup's OnInputConfirmListener (com.lxj.xpopup, not served by any registry), written from the app's
 * callers: told the typed text when the confirm button is pressed.
 */
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
