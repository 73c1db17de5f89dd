package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 获取地址
 */
suspend fun ApiO2OService.loadCity(type: String, keyWord: String) = ResultX.Success(
    ApiO2ORetrofit.service.loadCity(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8001",
            "PrecinctID" to LocalManager.getInstance().precinctId,
            "OwnerID" to LocalManager.getInstance().ownerId,
            "flag" to 1,
            "Type" to type,
            "KeyWord" to keyWord))
    )
)
