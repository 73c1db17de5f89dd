/*
 * Reuses the list ViewHolder's id-cached lookups for dialog content and exposes its root view as
 * the content view.
 */
package com.brirador.core.dialog;

import android.view.View;

/**
 * 弹框内容（或弹框列表中一项）的控件持有者：按 id 查找并缓存子控件
 */
public class ViewHolder extends com.brirador.core.recyclerview.ViewHolder {

    public ViewHolder(View contentView) {
        super(contentView);
    }

    public View getContentView() {
        return itemView;
    }
}
