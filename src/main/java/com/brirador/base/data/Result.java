package com.brirador.base.data;

/**
 * 数据仓库的回调：成功给出数据，失败给出提示信息
 *
 * @param <T> 数据类型
 */
public abstract class Result<T> {

    /**
     * 获取成功
     */
    public abstract void onSuccess(T data);

    /**
     * 获取失败
     */
    public abstract void onFailure(String prompt);
}
