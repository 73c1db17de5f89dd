package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 *  首页模块内容
 */
suspend fun ApiO2OService.loadHomeData(houseId: String) = ResultX.Success(
    ApiO2ORetrofit.service.loadHomeData(
        ApiO2ORetrofit.getBody(
            mutableMapOf<String, Any>(
                "NWCode" to "21071201",
                "houseId" to houseId,
                "PrecinctID" to LocalManager.getInstance().precinctId,
                "OwnerID" to LocalManager.getInstance().ownerId,
            )
        )
    )
)
