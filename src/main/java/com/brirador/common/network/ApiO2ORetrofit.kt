/*
 * Wraps the ApiO2OService calls as suspend functions that return ResultX. Each call runs on the IO
 * dispatcher through fire or fireList. Each public method either passes its arguments straight to
 * the service, or builds a map keyed by NWCode plus IDs and turns it into a JSON body with
 * getBody. fire and fireList then unwrap the BaseResponse. A successful response yields its data,
 * a server-side failure yields an ApiException carrying the response code and message, and any
 * thrown Exception becomes ResultX.Error.
 */
package com.brirador.common.network

import com.google.gson.Gson
import com.brirador.common.model.BaseResponse
import com.brirador.common.model.HouseInfoResponse
import com.brirador.common.model.LoginResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody

object ApiO2ORetrofit {

    /**
     * Map key used by every JSON-body request below to name the server operation.
     */
    private const val NWCode = "NWCode"


    /**
     * Created on first access, so createService runs once and only when some call first needs the
     * service.
     */
    internal val service: ApiO2OService by lazy { createService<ApiO2OService>() }
    /**
     * Serializes the parameter map with a new Gson instance per call and sends it as a UTF-8 JSON
     * request body.
     */
    fun getBody(map: Map<String, Any?>): RequestBody {
        val json = Gson().toJson(map)
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json)
    }

    /**
     * 登录
     */
    suspend fun login(): ResultX<LoginResponse> {
        // fire keeps only the first element of the response data, so one LoginResponse comes back.
        return fire { service.loginBlock() }
    }

    suspend fun getComponents(): ResultX<Any> {
        return fire {
            // All parameters here are fixed literals, so every call sends an identical request
            // body.
            val map = mutableMapOf<String, Any>(
                NWCode to "21071201",
                "houseId" to "1636",
                "PrecinctID" to "5",
                "OwnerID" to "2205"
            )
            // The raw service response is wrapped in ResultX.Success so that fire can check its
            // success flag and data list.
            ResultX.Success(service.components(getBody(map)))
        }
    }

    suspend fun getHouseInfoList(): ResultX<List<HouseInfoResponse>> {
        // Uses fireList rather than fire, so every HouseInfoResponse entry is returned instead of
        // only the first, and an empty list still counts as success.
        return fireList {
            val map = mutableMapOf<String, Any>(
                NWCode to "8008",
                "PrecinctID" to "5",
                "OwnerID" to "2205"
            )
            ResultX.Success(service.houseInfoList(getBody(map)))
        }
    }

    /**
     * 切换地区
     */
    suspend fun loadCity(
        type: String,
        keyWord: String
    ): ResultX<Any> {
        return fire { service.loadCity(type, keyWord) }
    }

    /**
     * 加载小区
     */
    suspend fun loadProject(
        cityId: Int,
        keyWord: String,
        pageIndex: Int,
        pageSize: Int
    ): ResultX<Any> {
        // The service takes the paging values first and then cityId and keyWord, which is a
        // different order from this method's parameters.
        return fire { service.loadProject(pageIndex, pageSize, cityId, keyWord) }
    }

    /**
     * 切换小区
     */
    suspend fun switchProject(
        projectId: Int
    ): ResultX<Any> {
        return fire { service.switchProject(projectId) }
    }

    /**
     * 加载注册协议链接
     */
    suspend fun loadAgreementLink(): ResultX<Any> {
        return fire { service.loadAgreementLink() }
    }

    /**
     * 加载组件列表
     */
    suspend fun loadComponent(parentKey: String): ResultX<Any> {
        return fire { service.loadComponent(parentKey) }
    }

    /**
     * 加载验证码
     */
    suspend fun loadVerifyCode(
        mobilePhone: String,
        type: Int
    ): ResultX<Any> {
        return fire {
            service.loadVerifyCode(
                mobilePhone, type
            )
        }
    }

    /**
     * 服务-注册
     */
    suspend fun register(
        mobilePhone: String,
        verifyCode: String,
        password: String
    ): ResultX<Any> {
        return fire {
            service.register(
                mobilePhone, verifyCode, password
            )
        }
    }

    /**
     * 服务-重置密码
     */
    suspend fun resetPassword(
        mobilePhone: String,
        verifyCode: String,
        password: String
    ): ResultX<Any> {
        return fire {
            service.resetPassword(
                mobilePhone, verifyCode, password
            )
        }
    }

    suspend fun getPersonalCenterMenuInfo(ownerId: String, precinctId: String): ResultX<Any> {
        return fire {
            // Same body shape as getComponents, but the owner and precinct IDs come from the
            // caller.
            val map = mutableMapOf<String, Any>(
                NWCode to "21071202",
                "OwnerID" to ownerId,
                "PrecinctID" to precinctId,
            )
            ResultX.Success(service.loadPersonalCenterMenu(getBody(map)))
        }
    }

    /**
     * 加载用户数据
     */
    suspend fun loadUserData(ownerId: String, precinctId: String): ResultX<Any> {
        return fire { service.loadUserData(ownerId, precinctId) }
    }

    /**
     * 加载引导页数据
     */
    suspend fun loadGuideData(): ResultX<Any> {
        return fire { service.loadGuideData() }
    }

    /**
     * 加载广告页数据
     */
    suspend fun loadAdData(): ResultX<Any> {
        return fire { service.loadAdData() }
    }

    /**
     * 上传头像
     */
    suspend fun uploadAvatar(): ResultX<Any> {
        return fire { service.uploadAvatar() }
    }

    /**
     * 退出登录
     */
    suspend fun logout(): ResultX<Any> {
        return fire { service.logout() }
    }

    /**
     * 注销登录
     */
    suspend fun logoutAccount(): ResultX<Any> {
        return fire { service.logoutAccount() }
    }

    /**
     * 修改密码
     */
    suspend fun modifyPassword(
        oldPassword: String,
        newPassword: String
    ): ResultX<Any> {
        return fire { service.modifyPassword(oldPassword, newPassword) }
    }

    /**
     * 修改昵称
     */
    suspend fun modifyNickname(
        nickName: String
    ): ResultX<Any> {
        return fire { service.modifyNickname(nickName) }
    }

    /**
     * 加载首页数据
     */
    suspend fun loadHomeData(
        houseId: String
    ): ResultX<Any> {
        return fire { service.loadHomeData(houseId) }
    }

    /**
     * 加载商品列表
     */
    suspend fun loadGoodsList(
        pageNum: Int,
        pageSize: Int
    ): ResultX<Any> {
        return fire { service.loadGoodsList(pageNum, pageSize) }
    }

    /**
     * 加载设备列表
     */
    suspend fun loadDeviceList(
        pageNum: Int,
        pageSize: Int
    ): ResultX<Any> {
        return fire { service.loadDeviceList() }
    }

    /**
     * 获取token
     */
    suspend fun getToken(): ResultX<Any> {
        return fire {
            // Unlike the other maps, precinctId is lowercase and an Int, so Gson writes it as a
            // JSON number rather than a string.
            val map = mutableMapOf<String, Any>(
                NWCode to "22112914",
                "precinctId" to 1
            )
            ResultX.Success(service.getToken(getBody(map)))
        }
    }

    private suspend fun <T> fireList(block: suspend () -> ResultX<BaseResponse<T>>): ResultX<List<T>> {
        // The block and the unwrapping run on the IO dispatcher whatever context the caller is in.
        return withContext(Dispatchers.IO) {
            try {
                when (val result = block()) {
                    is ResultX.Success -> {
                        // Only the success flag is checked here, and the data list is returned as
                        // a whole.
                        if (result.data.isSuccess) {
                            ResultX.Success(result.data.getData())
                        } else {
                            //服务器获取数据错误
                            ResultX.Error(ApiException(result.data.NWRespCode, result.data.NWErrMsg))
                        }
                    }
                    else -> ResultX.Error(ApiException("999", "请求失败"))
                }
            } catch (e: Exception) {
                // Any Exception thrown by the block or while reading the response comes back as
                // ResultX.Error instead of propagating to the caller.
                ResultX.Error(e)
            }
        }
    }

    // 只取返回列表中的第一项
    private suspend fun <T : Any> fire(block: suspend () -> ResultX<BaseResponse<T>>): ResultX<T> {
        return withContext(Dispatchers.IO) {
            try {
                // A non-Success ResultX from the block carries no BaseResponse to read, so it is
                // reported as a generic ApiException with code 999.
                when (val result = block()) {
                    is ResultX.Success -> {
                        // Success requires both the flag and at least one item. For example, if
                        // isSuccess is true but the data is an empty list, the caller gets
                        // ResultX.Error built from NWRespCode and NWErrMsg rather than an empty
                        // success.
                        if (result.data.isSuccess && result.data.getData().isNotEmpty()) {
                            ResultX.Success(result.data.getData()[0])
                        } else {
                            //服务器获取数据错误
                            ResultX.Error(ApiException(result.data.NWRespCode, result.data.NWErrMsg))
                        }
                    }
                    else -> ResultX.Error(ApiException("999", "请求失败"))
                }
            } catch (e: Exception) {
                ResultX.Error(e)
            }
        }
    }

}
