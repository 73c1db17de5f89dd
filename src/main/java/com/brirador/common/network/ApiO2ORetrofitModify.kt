package com.brirador.common.network

import com.brirador.common.global.LocalManager

/**
 * 修改密码
 */
suspend fun ApiO2OService.modifyPassword(oldPassword: String, newPassword: String) = ResultX.Success(
    ApiO2ORetrofit.service.modifyPassword(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8007",
            "OwnerID" to LocalManager.getInstance().ownerId,
            "PrecinctID" to LocalManager.getInstance().precinctId,
            "OldPassword" to oldPassword,
            "NewPassword" to newPassword))
    )
)

/**
 * 修改昵称
 */
suspend fun ApiO2OService.modifyNickname(nickName: String) = ResultX.Success(
    ApiO2ORetrofit.service.modifyNickname(
        ApiO2ORetrofit.getBody(mutableMapOf<String, Any>(
            "NWCode" to "8017",
            "OwnerID" to LocalManager.getInstance().ownerId,
            "PrecinctID" to LocalManager.getInstance().precinctId,
            "NickName" to nickName))
    )
)
