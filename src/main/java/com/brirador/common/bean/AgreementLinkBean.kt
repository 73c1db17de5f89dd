/*
 * Holds one agreement link entry from the server, whose Type is matched against
 * AgreementType.typeId to find the Url to open.
 */
package com.brirador.common.bean

import com.brirador.common.contract.BaseCustomViewModel

/**
 * @Description 隐私政策、用户协议、服务说明bean
 */
data class AgreementLinkBean(
    val ActivityOnTime: Boolean,
    val Name: String,
    val PicUrl: String,
    val Type: Int,
    val Url: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : BaseCustomViewModel() {
    /**
     * 根据类型获取对应Url
     */
    fun getUrlByType(): String {
        // Every branch, including else, yields Url, so the result is Url whatever Type holds.
        return when (Type) {
            1 -> {
                Url
            }
            2 -> {
                Url
            }
            3 -> {
                Url
            }
            4 -> {
                Url
            }
            5 -> {
                Url
            }
            9 -> {
                Url
            }
            else -> {
                Url
            }
        }
    }

}
