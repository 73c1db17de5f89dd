/*
 * Asks the server to switch project by sending the given id as PrecinctID, together with the
 * ownerId that LocalManager holds at the moment of the call.
 */
package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.BaseResponse

suspend fun ApiO2OService.switchProject(projectId: Int): ResultX<BaseResponse<Any>> {
    val requestMap: MutableMap<String, Any?> = mutableMapOf()
    requestMap["NWCode"] = "8034"
    requestMap["PrecinctID"] = projectId
    requestMap["OwnerID"] = LocalManager.getInstance().ownerId
    return ResultX.Success(ApiO2ORetrofit.service.switchProject(ApiO2ORetrofit.getBody(requestMap)))
}
