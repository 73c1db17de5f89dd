/*
 * Calls the "tuya.m.client.conf.get" API, version 1.0, with a session required, and passes the
 * parsed ConfigBean to the listener asynchronously.
 */
package com.tuya.smart.group.business

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.group.mode.ConfigBean

class ConfigBusiness : Business() {

    /**
     * 获取客户端配置
     */
    fun getConfig(listener: Business.ResultListener<ConfigBean>) {
        val api = ApiParams("tuya.m.client.conf.get", "1.0").apply {
            setSessionRequire(true)
        }
        asyncRequest(api, ConfigBean::class.java, listener)
    }

}
