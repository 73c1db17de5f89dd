package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 退出登录
 */
suspend fun ApiO2OService.logout() = ResultX.Success(
    ApiO2ORetrofit.service.logout(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8056",
            "OwnerID" to LocalManager.getInstance().ownerId,
            "PrecinctID" to LocalManager.getInstance().precinctId))
    )
)

/**
 * 注销账号
 */
suspend fun ApiO2OService.logoutAccount() = ResultX.Success(
    ApiO2ORetrofit.service.logoutAccount(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "200116",
            "OwnerID" to LocalManager.getInstance().ownerId))
    )
)
