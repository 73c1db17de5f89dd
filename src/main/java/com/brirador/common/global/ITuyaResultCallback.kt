package com.brirador.common.global

/**
 * Result callback where both the data and the error fields may be null.
 */
interface ITuyaResultCallback<T> {

    /**
     * 成功回调
     */
    fun onSuccess(data: T?)

    /**
     * 失败回调
     */
    fun onError(errorCode: String?, error: String?)
}
