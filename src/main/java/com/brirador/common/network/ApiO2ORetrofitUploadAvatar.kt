/*
 * Builds the avatar request from NWCode 8027 plus the OwnerID and PrecinctID read from
 * LocalManager at call time, then wraps the server reply in ResultX.Success.
 */
package com.brirador.common.network

import com.brirador.common.global.LocalManager
import com.brirador.common.model.BaseResponse

suspend fun ApiO2OService.uploadAvatar(): ResultX<BaseResponse<Any>> {
    val requestMap: MutableMap<String, Any?> = mutableMapOf()
    requestMap["NWCode"] = "8027"
    requestMap["OwnerID"] = LocalManager.getInstance().ownerId
    requestMap["PrecinctID"] = LocalManager.getInstance().precinctId
    return ResultX.Success(ApiO2ORetrofit.service.uploadAvatar(ApiO2ORetrofit.getBody(requestMap)))
}
