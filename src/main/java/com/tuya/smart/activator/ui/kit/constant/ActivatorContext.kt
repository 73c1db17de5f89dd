/*
 * Holds process-wide activation state in a singleton: the chosen category, guide info, a pending
 * Wi-Fi callback with the SSID and password for it, gateway and retry flags, and the last tracking
 * map. finishCurrentWifiOperate hands the stored credentials to the callback and then clears them.
 * Feature checks read a boolean resource as the default and let PackConfig override it. The
 * trackData overloads build a category and link-mode map, upload it and cache it in trackMap.
 */
package com.tuya.smart.activator.ui.kit.constant

import android.app.Application
import android.text.TextUtils

import com.tuya.smart.activator.config.api.ITyWifiOperateCallback
import com.tuya.smart.activator.extra.bean.CategoryLevelThirdBean
import com.tuya.smart.activator.guide.api.bean.TyPidGuideInfoBean
import com.tuya.smart.activator.guide.api.constant.ConfigModeEnum
import com.tuya.smart.activator.ui.kit.R
import com.tuya.smart.activator.ui.kit.TuyaDataTrackManager
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.tuyapackconfig.PackConfig

import java.util.HashMap

object ActivatorContext {

    var targetActivatorCategory: CategoryLevelThirdBean? = null

    /**
     * 配网模式引导图
     */
    var guideInfoBean : TyPidGuideInfoBean? = null


    /**
     * 缓存wifi操作接口回调的实例
     */
    var currentWifiOperateCallback: ITyWifiOperateCallback? = null
    var currentSsid: String? = null
    var currentPass: String? = null

    var currentGatewayId: String? = null
    var ezConfigFailureCount: Int = 0

    var isWifiRetry: Boolean = false

    var isFromBleWifiScanPop: Boolean = false

    fun clearWifiOperateCallback() {
        currentWifiOperateCallback = null
    }

    /**
     * Passes the stored SSID and password to the callback if one is set, then clears the callback
     * and both credentials even when no callback was set, so a second call does nothing.
     */
    fun finishCurrentWifiOperate() {
        currentWifiOperateCallback?.let {
            L.d("yyq", "$currentSsid + ***")
            it.wifiInfo(currentSsid, currentPass)
        }
        currentWifiOperateCallback = null
        currentPass = null
        currentSsid = null
    }

    /**
     * Returns true when either BLE mesh or plain BLE support is on after the PackConfig overrides
     * are applied.
     */
    fun isSupportBluetooth(): Boolean {
        // resource values are the defaults, PackConfig may override them
        val application: Application = TuyaSdk.getApplication()
        var isSupportMesh = application.resources.getBoolean(R.bool.is_need_blemesh_support)
        isSupportMesh = PackConfig.getBoolean("is_need_blemesh_support", isSupportMesh)
        val application1: Application = TuyaSdk.getApplication()
        var isSupportBle = application1.resources.getBoolean(R.bool.is_need_ble_support)
        isSupportBle = PackConfig.getBoolean("is_need_ble_support", isSupportBle)
        return isSupportMesh || isSupportBle
    }

    var trackMap: Map<String, Any>? = null
    fun clearCache() {
        trackMap = null
    }

    /**
     * Does nothing without a target category, and leaves out an empty category or a mode of 0. For
     * example, a set category with mode 0 gives a map holding only "category". An empty map is
     * neither uploaded nor cached, so trackMap keeps its earlier value.
     */
    fun trackData(configModeType: Int) {
        var categoryBeanLevel3 = targetActivatorCategory ?: return
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(categoryBeanLevel3.category)) map["category"] = categoryBeanLevel3.category
        if (configModeType != 0) map["linkmode"] = configModeType
        if (map.isNotEmpty()) {
            TuyaDataTrackManager.uploadTrackData(map)
            L.d("autoTrackData", map.toString())
            trackMap=map
        }
    }

    /**
     * A null mode becomes 0, which trackData(Int) leaves out of the map.
     */
    fun trackData(configMode: ConfigModeEnum?) {
        var linkMode = 0
        if (null != configMode) {
            linkMode = configMode.type
        }
        trackData(linkMode)
    }

    var justSupportEzOrApMode: Boolean = false

    fun isApEzDialogEnable(): Boolean {
        val application: Application = TuyaSdk.getApplication()
        val enable = application.resources.getBoolean(R.bool.is_ap_ez_dialog_enable)
        return PackConfig.getBoolean("is_ap_ez_dialog_enable", enable)
    }

}
