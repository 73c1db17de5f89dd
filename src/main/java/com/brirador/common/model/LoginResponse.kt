package com.brirador.common.model

/**
 * 登录返回值
 */
data class LoginResponse(
    val ActivityOnTime: Boolean = false,
    val CompanyCall: String = "",
    val ContactPhone: String = "",
    val LogoUrl: String = "",

    val NickName: String = "",
    val OwnerID: Int = 0,
    val PrecinctID: Int = 0,
    val PrecinctName: String = "",
    val ServiceCall: String = "",
    val ServiceCallLogo: String = "",
    val needLimit: Boolean = false, // 是否需要限制
    val useReportConfig: Boolean = false
)
