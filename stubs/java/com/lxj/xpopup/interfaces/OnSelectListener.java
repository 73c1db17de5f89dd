/*
 * Stand-in for XPopup's OnSelectListener (com.lxj.xpopup, not served by any registry), written from the app's
 * callers: told the position and text of the chosen list item.
 */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
