/*
 * Holds one listener at a time; a later register replaces the earlier one. loadSuccess and
 * loadFail pass the model itself as the source, and their results are dropped while no listener is
 * registered.
 */
package com.brirador.base.model;

/**
 * 数据模型基类：加载结果通过 {@link IModelListener} 通知
 *
 * @param <T> 数据类型
 */
public abstract class BaseModel<T> {

    protected IModelListener<T> mListener;

    public void register(IModelListener<T> listener) {
        mListener = listener;
    }

    public void unRegister() {
        mListener = null;
    }

    protected void loadSuccess(T data) {
        if (mListener != null) {
            mListener.onLoadFinish(this, data);
        }
    }

    protected void loadFail(String msg) {
        if (mListener != null) {
            mListener.onLoadFail(this, msg);
        }
    }
}
