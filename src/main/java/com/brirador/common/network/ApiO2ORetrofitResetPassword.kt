/*
 * Sends a password reset by putting the phone number, SMS code and new password in a map under
 * NWCode 8006, then wraps the server reply in ResultX.Success.
 */
package com.brirador.common.network

import com.brirador.common.model.BaseResponse

suspend fun ApiO2OService.resetPassword(mobilePhone: String, verifyCode: String, password: String):
        ResultX<BaseResponse<Any>> {
    val requestMap: MutableMap<String, Any?> = mutableMapOf()
    requestMap["NWCode"] = "8006"
    requestMap["MobilePhone"] = mobilePhone
    requestMap["SMSCode"] = verifyCode
    requestMap["Password"] = password
    return ResultX.Success(ApiO2ORetrofit.service.resetPassword(ApiO2ORetrofit.getBody(requestMap)))
}
