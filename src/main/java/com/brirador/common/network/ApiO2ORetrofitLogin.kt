package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 登录 with the stored account and password
 */
suspend fun ApiO2OService.loginBlock() = ResultX.Success(
    ApiO2ORetrofit.service.login(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8003",
            "Account" to LocalManager.getInstance().username,
            "PassWord" to LocalManager.getInstance().password,
            "PushClientID" to "YOUR_PUSH_CLIENT_ID",
            "PushClientToken" to "",
            "ClientFlag" to 5))
    )
)
