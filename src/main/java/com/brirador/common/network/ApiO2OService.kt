/*
 * Declares the Retrofit endpoints of one backend, and every method here is a suspend POST to the
 * same relative path apiCode with a body built by the caller. The URL is therefore the same for
 * each call, and calls differ only in body content and headers. Extension functions in this
 * package fill a map, turn it into a body with ApiO2ORetrofit.getBody, call the matching method
 * here and wrap the reply. Headers are given as name:value strings taken from the companion
 * constants.
 */
package com.brirador.common.network

import com.brirador.common.model.BaseResponse
import com.brirador.common.model.HouseInfoResponse
import com.brirador.common.model.LoginResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit creates the implementation at runtime, as RetrofitClient.create does in this package.
 * Its suspend methods return the decoded body directly and throw when the call fails.
 */
interface ApiO2OService {

    /**
     * These must be compile-time constants, because annotation arguments only accept constant
     * values.
     */
    companion object {
        private const val API_CODE = "apiCode"
        /**
         * Each header string has the form name:value, and login is the only method that sends a
         * second header besides this one.
         */
        private const val SERVICE_TYPE = "serviceType:netApiCode"
        private const val ERP_BASE_URL = "erpBaseUrl:erpBaseUrl"
        private const val SERVICE_LOGIN = "serviceLogin:8003"
        private const val SERVICE_BASE_DATA = "serviceBaseData:8008"
    }

    /**
     * Login is the one call that also sends serviceLogin:8003, and its reply is typed as
     * LoginResponse rather than Any.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE, SERVICE_LOGIN)
    suspend fun login(@Body body: RequestBody?): BaseResponse<LoginResponse>

    /**
     * This method carries only the serviceType header, so nothing in the request line sets it
     * apart from the other calls and the body must hold the fields that tell them apart.
     */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun logout(@Body body: RequestBody?): BaseResponse<Any>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun getToken(@Body body: RequestBody?): BaseResponse<Any>

    /** 获取验证码 */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadVerifyCode(@Body body: RequestBody?): BaseResponse<Any>

    // 首页banner图片
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadAdData(@Body body: RequestBody?): BaseResponse<Any>

    /** 启动数据 */
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadGuideData(@Body body: RequestBody?): BaseResponse<Any>

    // 设备列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadDeviceList(@Body body: RequestBody?): BaseResponse<Any>

    // 电商商品
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadGoodsList(@Body body: RequestBody?): BaseResponse<Any>

    // 首页数据
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadHomeData(@Body body: RequestBody?): BaseResponse<Any>

    // 首页动态组件
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadComponent(@Body body: RequestBody?): BaseResponse<Any>

    // 首页动态组件
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun components(@Body body: RequestBody?): BaseResponse<Any>

    // 我的
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadPersonalCenterMenu(@Body body: RequestBody?): BaseResponse<Any>

    // 用户数据
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadUserData(@Body body: RequestBody?): BaseResponse<Any>

    // 小区列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadProject(@Body body: RequestBody?): BaseResponse<Any>

    // 房屋列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun houseInfoList(@Body body: RequestBody?): BaseResponse<HouseInfoResponse>

    // 切换项目
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun switchProject(@Body body: RequestBody?): BaseResponse<Any>

    // 城市列表
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadCity(@Body body: RequestBody?): BaseResponse<Any>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun loadAgreementLink(@Body body: RequestBody?): BaseResponse<Any>

    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun logoutAccount(@Body body: RequestBody?): BaseResponse<Any>

    // 修改昵称
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun modifyNickname(@Body body: RequestBody?): BaseResponse<Any>

    // 修改密码
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun modifyPassword(@Body body: RequestBody?): BaseResponse<Any>

    // 重置密码
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun resetPassword(@Body body: RequestBody?): BaseResponse<Any>

    // 注册
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun register(@Body body: RequestBody?): BaseResponse<Any>

    // 上传头像
    @POST(API_CODE)
    @Headers(SERVICE_TYPE)
    suspend fun uploadAvatar(@Body body: RequestBody?): BaseResponse<Any>

}
