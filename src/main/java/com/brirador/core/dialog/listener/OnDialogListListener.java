package com.brirador.core.dialog.listener;

import com.brirador.core.dialog.AlertDialog;
import com.brirador.core.dialog.ViewHolder;

/**
 * description: 列表转换事件
 */
public interface OnDialogListListener<T> {
    /**
     * 数据转换
     */
    void convert(ViewHolder holder, T item, int pos, AlertDialog dialog);


}
