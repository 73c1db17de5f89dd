/*
 * Callback interface that delivers two values, of caller-chosen types T and E, in one action.
 */
package com.brirador.core.dialog.listener;

/**
 * description: 两个参数点击事件
 */
public interface OnDialogActionDoubleListener<T,E> {
    void onAction(T first,E second);
}
