/*
 * Stand-in for TitleBar's OnTitleBarListener (com.hjq.bar, not served by any registry), written from
 * the app's callers: told when the left or the right part of a TitleBar is clicked.
 */
package com.hjq.bar;

public interface OnTitleBarListener {

    default void onLeftClick(TitleBar titleBar) {
    }

    default void onRightClick(TitleBar titleBar) {
    }
}
