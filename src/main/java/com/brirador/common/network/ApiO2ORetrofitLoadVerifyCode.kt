package com.brirador.common.network

/**
 * 获取验证码
 */
suspend fun ApiO2OService.loadVerifyCode(mobilePhone: String, type: Int) = ResultX.Success(
    ApiO2ORetrofit.service.loadVerifyCode(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8004",
            "MobilePhone" to mobilePhone,
            "Type" to type))
    )
)
