/*
 * Stand-in for XPopup's AttachListPopupView (com.lxj.xpopup, not served by any registry), written
 * from the app's callers: a list of items (with optional icons) shown as a PopupMenu anchored at the
 * builder's atView, or as a list dialog when no view is given; choosing an item tells the listener.
 */
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {

    private final String[] data;
    private final int[] iconIds;
    private final OnSelectListener listener;
    private PopupMenu popupMenu;
    private AlertDialog dialog;
    private boolean showing;

    public AttachListPopupView(Context context, String[] data, int[] iconIds, OnSelectListener listener) {
        super(context);
        this.data = data;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    public PopupMenu getPopupMenu() {
        return popupMenu;
    }

    @Override
    protected void doShow() {
        // Without an atView this stub falls back to a plain list dialog. With one, it uses an
        // Android PopupMenu anchored at that view, where XPopup draws its own attached list view.
        if (atView == null) {
            dialog = new AlertDialog.Builder(context)
                    .setItems(data, (d, which) -> select(which))
                    .create();
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnBackPressed && dismissOnTouchOutside);
            dialog.show();
            return;
        }
        popupMenu = new PopupMenu(context, atView);
        Menu menu = popupMenu.getMenu();
        for (int i = 0; i < data.length; i++) {
            MenuItem item = menu.add(Menu.NONE, i, i, data[i]);
            if (iconIds != null && i < iconIds.length && iconIds[i] != 0) {
                item.setIcon(iconIds[i]);
            }
        }
        popupMenu.setOnMenuItemClickListener(item -> {
            select(item.getItemId());
            return true;
        });
        popupMenu.setOnDismissListener(popup -> showing = false);
        showing = true;
        popupMenu.show();
    }

    private void select(int position) {
        if (listener != null) {
            listener.onSelect(position, data[position]);
        }
    }

    @Override
    public void dismiss() {
        if (popupMenu != null) {
            popupMenu.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        showing = false;
    }

    @Override
    public boolean isShow() {
        return dialog != null ? dialog.isShowing() : showing;
    }
}
