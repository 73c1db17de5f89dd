/*
 * Declares suspending lookups for notification actions: remaining SMS and phone-call counts, SMS
 * and call settings for one scene, and the full list of notification services. Every method
 * suspends, so callers must run them inside a coroutine.
 */
package com.tuya.smart.scene.repository.api

import com.tuya.smart.scene.model.action.SMSServiceInfo
import com.tuya.smart.scene.model.action.ServiceInfo
import com.tuya.smart.scene.model.action.ServiceLeftTime
import com.tuya.smart.scene.model.action.VoiceServiceInfo

interface ActionRepository {

    /**
     * 短信剩余次数信息
     */
    suspend fun getSMSLeftTimes(): ServiceLeftTime

    /**
     * SMS settings are looked up by scene id, while the remaining-count lookup above takes no
     * argument.
     */
    suspend fun getSMSInfo(sceneId: String): SMSServiceInfo

    /**
     * 电话剩余次数信息
     */
    suspend fun getMobileLeftTimes(): ServiceLeftTime

    /**
     * 拨打电话配置
     */
    suspend fun getMobileInfo(sceneId: String): VoiceServiceInfo

    /**
     * 通知中心配置
     */
    suspend fun getAddServiceAll(): List<ServiceInfo>


}
