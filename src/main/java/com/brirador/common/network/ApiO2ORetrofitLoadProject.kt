package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 获取项目列表; a cityId of 0 means every city
 */
suspend fun ApiO2OService.loadProject(pageIndex: Int, pageSize: Int, cityId: Int, keyWord: String) = ResultX.Success(
    ApiO2ORetrofit.service.loadProject(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any?>(
            "NWCode" to "8002",
            "PrecinctID" to LocalManager.getInstance().precinctId,
            "OwnerID" to LocalManager.getInstance().ownerId,
            "CityID" to if (cityId == 0) null else cityId,
            "PageIndex" to pageIndex,
            "PageSize" to pageSize,
            "KeyWord" to keyWord))
    )
)
