package com.brirador.http.result;

/**
 * 接口返回数据的基类接口
 *
 * @param <T> 结果类型
 */
public interface IHttpResult<T> {

    /**
     * 请求是否成功
     *
     * @return 请求是否成功
     */
    boolean isSuccess();

    /**
     * 返回的数据
     *
     * @return 返回的数据
     */
    T getData();
}
