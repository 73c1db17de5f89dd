package com.brirador.common.network

/**
 * 启动图
 */
suspend fun ApiO2OService.loadGuideData() = ResultX.Success(
    ApiO2ORetrofit.service.loadGuideData(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>( "NWCode" to "19700101"))
    )
)
