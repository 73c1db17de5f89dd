/*
 * Paging variant of the single-listener model. loadSuccess and loadFail pass isEnd and isRefresh
 * through unchanged, with the model itself as the source. A later register replaces the earlier
 * listener, and results are dropped while none is registered.
 */
package com.brirador.base.model;

/**
 * 分页数据模型基类：每页的加载结果通过 {@link IPagingModelListener} 通知
 *
 * @param <T> 数据类型
 */
public abstract class BasePagingModel<T> {

    protected IPagingModelListener<T> mListener;

    public void register(IPagingModelListener<T> listener) {
        mListener = listener;
    }

    public void unRegister() {
        mListener = null;
    }

    protected void loadSuccess(T data, boolean isEnd, boolean isRefresh) {
        if (mListener != null) {
            mListener.onLoadFinish(this, data, isEnd, isRefresh);
        }
    }

    protected void loadFail(String msg, boolean isRefresh) {
        if (mListener != null) {
            mListener.onLoadFail(this, msg, isRefresh);
        }
    }
}
