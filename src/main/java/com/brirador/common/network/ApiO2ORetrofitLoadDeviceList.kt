package com.brirador.common.network

/**
 * 获取设备列表
 */
suspend fun ApiO2OService.loadDeviceList() = ResultX.Success(
    ApiO2ORetrofit.service.loadDeviceList(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "22112318",
            "precinctId" to 1,
            "precinctName" to "示例花园"))
    )
)
