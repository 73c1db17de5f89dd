/*
 * Describes one row type of a multi-layout list: its layout, how it fills a row, and which items
 * it claims.
 */
package com.brirador.core.recyclerview;

import android.content.Context;

public interface ItemViewDelegate<T> {

    default void getContext(Context context) {
    }

    //多布局的样式
    int getItemViewLayoutId();

    // 布局填充
    void convert(ViewHolder holder, T t, int position);

    //是否使用此delegate
    boolean isForViewType(T t, int position);
}
