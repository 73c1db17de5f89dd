package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 协议、政策、使用说明
 */
suspend fun ApiO2OService.loadAgreementLink() = ResultX.Success(
    ApiO2ORetrofit.service.loadAgreementLink(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8023",
            "PrecinctID" to LocalManager.getInstance().precinctId,
            "OwnerID" to LocalManager.getInstance().ownerId))
    )
)
