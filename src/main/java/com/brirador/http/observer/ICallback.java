package com.brirador.http.observer;

/**
 * 自定义回调接口
 *
 * @param <T> 网络请求返回值
 */
public interface ICallback<T> {

    /**
     * 请求开始
     */
    void onStart();

    /**
     * 请求成功
     *
     * @param response 返回对象
     */
    void onSuccess(final T response);

    /**
     * 请求异常
     *
     * @param message   异常信息
     * @param throwable 抛出异常
     */
    void onFailure(String message, Throwable throwable);

    /**
     * 请求结束
     */
    void onFinish();
}
