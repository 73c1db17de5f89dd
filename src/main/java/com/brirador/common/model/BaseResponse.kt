/*
 * Generic server envelope whose isSuccess accepts three success-code spellings; with the default
 * NWRespCode it reports failure.
 */
package com.brirador.common.model

/**
 * 全部字段有默认值
 */
data class BaseResponse<out T>(
    val NWErrMsg: String = "",
    val NWRespCode: String = "",
    val Record: List<T> = listOf(),
    val RecordCount: Int = 0
) {
    val isSuccess: Boolean
        get() = NWRespCode == "0000" || NWRespCode == "00000" || NWRespCode == "000"

    fun getData(): List<T> {
        return Record
    }
}
