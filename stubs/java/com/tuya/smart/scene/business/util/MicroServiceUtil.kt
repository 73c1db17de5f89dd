/*
 * Stand-in for the vendor's scene business library (not served): the scene bundle's micro services,
 * found in the micro-service registry.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.api.MicroContext
import com.tuya.smart.scene.business.service.SceneConditionService
import com.tuya.smart.scene.business.service.SceneConstructService
import com.tuya.smart.scene.business.service.SceneDeviceService
import com.tuya.smart.scene.business.service.SceneHomeService
import com.tuya.smart.scene.business.service.SceneLogService
import com.tuya.smart.scene.business.service.SceneRNRouterService
import com.tuya.smart.scene.business.service.SceneRecommendService

object MicroServiceUtil {
    private inline fun <reified T> find(): T? =
        MicroContext.getServiceManager().findServiceByInterface<T>(T::class.java.name)

    @get:JvmName("constructServiceValue")
    val constructService: SceneConstructService? get() = find()

    @JvmStatic
    fun getConstructService(): SceneConstructService? = constructService

    @get:JvmName("recommendServiceValue")
    val recommendService: SceneRecommendService? get() = find()

    @JvmStatic
    fun getRecommendService(): SceneRecommendService? = recommendService

    @get:JvmName("rnRouterServiceValue")
    val rnRouterService: SceneRNRouterService? get() = find()

    @JvmStatic
    fun getRnRouterService(): SceneRNRouterService? = rnRouterService

    @JvmStatic
    fun getConditionService(): SceneConditionService? = find()

    @JvmStatic
    fun getDeviceService(): SceneDeviceService? = find()

    @JvmStatic
    fun getLogService(): SceneLogService? = find()

    @JvmStatic
    fun getHomeService(): SceneHomeService? = find()
}
