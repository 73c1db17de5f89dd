package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 加载组件内容
 */
suspend fun ApiO2OService.loadComponent(parentKey: String) = ResultX.Success(
    ApiO2ORetrofit.service.loadComponent(
        ApiO2ORetrofit.getBody(
            mutableMapOf<String, Any>(
                "NWCode" to "210715",
                "parentKey" to parentKey,
                "PrecinctID" to LocalManager.getInstance().precinctId,
                "OwnerID" to LocalManager.getInstance().ownerId
            )
        )
    )
)
