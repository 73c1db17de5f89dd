/*
 * Single-layout adapter: it registers one delegate that accepts every item, uses the given layout
 * and forwards binding to the subclass's convert.
 */
package com.brirador.core.recyclerview;

import android.content.Context;

import java.util.List;

/**
 * 单一布局的适配器，子类实现 convert 填充条目
 */
public abstract class SimpleRecyclerAdapter<T> extends MultiRecyclerAdapter<T> {

    /**
     * The delegate captures layoutId, so the layout stays fixed for the adapter's life.
     */
    public SimpleRecyclerAdapter(Context context, List<T> data, final int layoutId) {
        super(context, data);
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                SimpleRecyclerAdapter.this.convert(holder, t, position);
            }

            @Override
            public boolean isForViewType(T t, int position) {
                // Because every item is accepted, every item gets view type 0.
                return true;
            }
        });
    }

    public abstract void convert(ViewHolder holder, T data, int position);
}
