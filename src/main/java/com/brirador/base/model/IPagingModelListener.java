package com.brirador.base.model;

/**
 * 分页  Model事件回调
 */
public interface IPagingModelListener<T> extends IBaseModelListener {

    /**
     * 加载成功
     */
    void onLoadFinish(BasePagingModel model, T data, boolean isEnd, boolean isRefresh);

    /**
     * 加载失败
     */
    void onLoadFail(BasePagingModel model, String msg, boolean isRefresh);

}
