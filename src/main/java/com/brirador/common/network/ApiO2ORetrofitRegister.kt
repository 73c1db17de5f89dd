/*
 * Builds the registration request from the phone number, SMS code and password, with HouseID and
 * PrecinctID fixed at 0, and wraps the server reply in ResultX.Success.
 */
package com.brirador.common.network

import com.brirador.common.model.BaseResponse

suspend fun ApiO2OService.register(mobilePhone: String, verifyCode: String, password: String):
        ResultX<BaseResponse<Any>> {
    val requestMap: MutableMap<String, Any?> = mutableMapOf()
    requestMap["NWCode"] = "8005"
    requestMap["MobilePhone"] = mobilePhone
    requestMap["SMSCode"] = verifyCode
    requestMap["Password"] = password
    requestMap["HouseID"] = 0
    requestMap["PrecinctID"] = 0
    return ResultX.Success(ApiO2ORetrofit.service.register(ApiO2ORetrofit.getBody(requestMap)))
}
