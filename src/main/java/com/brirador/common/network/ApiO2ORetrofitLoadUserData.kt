package com.brirador.common.network

/**
 * 获取个人信息
 */
suspend fun ApiO2OService.loadUserData(ownerId: String, precinctId: String) = ResultX.Success(
    ApiO2ORetrofit.service.loadUserData(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8016",
            "OwnerID" to ownerId,
            "PrecinctID" to precinctId))
    )
)
