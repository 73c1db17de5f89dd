package com.brirador.common.global

/**
 * Result callback of the app's home-list sources: the data on success, or the error's code and message.
 */
interface ITuyaResultCallback<T> {

    /**
     * 成功回调
     */
    fun onSuccess(data: T)

    /**
     * 失败回调
     */
    fun onError(errorCode: String, error: String)
}
