/*
 * Callback interface that delivers one value of the caller-chosen type T in one action.
 */
package com.brirador.core.dialog.listener;

/**
 * description: 点击事件
 */
public interface OnDialogActionListener<T> {
    void onAction(T value);
}
