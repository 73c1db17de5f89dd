/*
 * Callback interface that receives the AlertDialog and the clicked view for one click.
 */
package com.brirador.core.dialog.listener;

import android.view.View;

import com.brirador.core.dialog.AlertDialog;

/**
 * description: 点击事件
 */
public interface OnDialogClickListener {
    void onClick(AlertDialog dialog, View v);
}
