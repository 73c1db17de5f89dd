package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 获取商品列表
 */
suspend fun ApiO2OService.loadGoodsList(pageNum: Int, pageSize: Int) = ResultX.Success(
    ApiO2ORetrofit.service.loadGoodsList(
        ApiO2ORetrofit.getBody(
            mutableMapOf<String, Any>(
                "NWCode" to "2021052603",
                "PrecinctID" to LocalManager.getInstance().precinctId,
                "OwnerID" to LocalManager.getInstance().ownerId,
                "pageNum" to "$pageNum",
                "pageSize" to "$pageSize"
            )
        )
    )
)
