package com.brirador.common.contract

/**
 * Callback contract for a result of type T; only parseResult must be implemented, error and cancel
 * default to doing nothing.
 */
interface ActivityResultContract<T> {
    /**
     * 回调之后需要做的操作
     *
     * @param result
     */
    fun parseResult(result: T)

    /**
     * 错误返回
     *
     * @param message
     */
    fun error(message: String) {}

    /**
     * 取消执行
     */
    fun cancel() {}
}
