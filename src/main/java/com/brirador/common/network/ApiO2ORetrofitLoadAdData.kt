/*
 * Fetches ad data with a request body holding only the NWCode field.
 */
package com.brirador.common.network

/**
 * Only Success is returned; a failing service call throws instead.
 */
suspend fun ApiO2OService.loadAdData() = ResultX.Success(
    ApiO2ORetrofit.service.loadAdData(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>("NWCode" to "19102501"))
    )
)
