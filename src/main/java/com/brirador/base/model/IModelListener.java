package com.brirador.base.model;

/**
 * BaseModel事件回调
 */
public interface IModelListener<T> extends IBaseModelListener {

    /**
     * 加载成功
     */
    void onLoadFinish(BaseModel model, T data);

    /**
     * 加载失败
     */
    void onLoadFail(BaseModel model, String msg);

}
