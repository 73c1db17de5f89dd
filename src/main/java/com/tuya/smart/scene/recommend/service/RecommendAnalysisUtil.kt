/*
 * Reports recommendation events to analytics through AnalysisUtil.eventMap, and each public method
 * pairs one private event ID with a parameter map. Every method first builds a fresh map with
 * getRecommendParams, which fills the shared scene fields, and then adds its own keys. List
 * exposures and clicks add sort, clicks also add position, and detail events add service_status.
 * The SOURCE constants are values for the source key: some methods fix the source themselves,
 * while others take it from the caller.
 */
package com.tuya.smart.scene.recommend.service

import com.tuya.smart.scene.business.util.AnalysisUtil
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.constant.SceneType
import java.util.Locale

object RecommendAnalysisUtil {

    /**
     * These are the event IDs passed as the first argument to AnalysisUtil.eventMap, and each one
     * is used by exactly one method below.
     */
    private const val INTELLIGENT_SCENE_RECOMMEND_UNLIKE = "ty_b5FoDteFm2gaNBwsep5IcvJzcyonGTl8"
    private const val INTELLIGENT_RECOMMEND_DETAIL_ADD_BUTTON = "ty_z1uM06lRHmxHVNLrkD1lcVc2I7WQbyp4"
    private const val TEMPLATE_RECOMMEND_EXPOSURE = "ty_U5U1YkbqxAznAzEStOsi2bVQ3rXS8e37"
    private const val INTELLIGENT_RECOMMEND_EXPOSURE = "ty_4uwJR4BCDofrJ2L0LsvYnIAzsVUFm9j0"
    private const val SCENE_RECOMMEND_DETAIL_SHOPPING = "ty_b6brgkwk99vbyidy7obvhofrdqbvq4v9"
    private const val SCENE_RECOMMEND_DETAIL_EXPOSE = "ty_DhnqmMk809gragBl9YfoSvu0xiU9THkE"
    private const val INTELLIGENT_RECOMMEND_CLICK = "ty_SewasaPhgc9ycGD9nMkwaSuf1x68Z02S"
    private const val TEMPLATE_SCENE_RECOMMEND_CLICK = "ty_DGAMBUjLcsbTE5Z2SotRO0co5LUVv46D"
    private const val INTELLIGENT_HOME_RECOMMEND_CLICK = "ty_GZQvmAlmoh3CM9eb2nvvrXOmaCnD7IOD"
    private const val HOME_RECOMMEND_DIALOG_CLICK = "ty_eRxYWxFR6ZlmNgH8SluiyZdUYZYHADCU"


    /**
     * These are public so callers can pass them as the source argument of the detail methods.
     */
    const val SOURCE_TEMPLATE = "template"
    const val SOURCE_SMART = "smart"
    const val SOURCE_HOME_DEVICE = "home_device"
    const val SOURCE_HOME_DIALOG = "home_dialog"
    const val SOURCE_HOME = "home"

    /**
     * Both exposure methods tag the event with SOURCE_HOME whatever the caller, and they differ
     * only in event ID.
     */
    fun exposeTemplateRecommendList(recommendScene: RecommendScene, sort: Int = 1) {
        val temp = getRecommendParams(recommendScene, SOURCE_HOME)
        temp["sort"] = sort.toString()
        AnalysisUtil.eventMap(TEMPLATE_RECOMMEND_EXPOSURE, temp)
    }

    fun exposeRecommendList(recommendScene: RecommendScene, sort: Int = 1) {
        val temp = getRecommendParams(recommendScene, SOURCE_HOME)
        temp["sort"] = sort.toString()
        AnalysisUtil.eventMap(INTELLIGENT_RECOMMEND_EXPOSURE, temp)
    }

    /**
     * The four methods that take source and serviceStatus pass both through unchanged, without
     * checking either value.
     */
    fun recommendAdd(recommendScene: RecommendScene, source: String, serviceStatus: String) {
        val temp = getRecommendParams(recommendScene, source)
        temp["service_status"] = serviceStatus
        AnalysisUtil.eventMap(INTELLIGENT_RECOMMEND_DETAIL_ADD_BUTTON, temp)
    }

    fun recommendDetailUnlike(recommendScene: RecommendScene, source: String, serviceStatus: String) {
        val temp = getRecommendParams(recommendScene, source)
        temp["service_status"] = serviceStatus
        AnalysisUtil.eventMap(INTELLIGENT_SCENE_RECOMMEND_UNLIKE, temp)
    }

    /**
     * The click methods fix the source themselves: this one and homeRecommendClick use
     * SOURCE_HOME_DIALOG, and templateRecommendClick uses SOURCE_TEMPLATE.
     */
    fun sceneRecommendClick(recommendScene: RecommendScene, sort: Int) {
        val temp = getRecommendParams(recommendScene, SOURCE_HOME_DIALOG)
        temp["sort"] = sort.toString()
        temp["position"] = ""
        AnalysisUtil.eventMap(INTELLIGENT_RECOMMEND_CLICK, temp)
    }

    fun homeRecommendClick(recommendScene: RecommendScene, sort: Int = 1) {
        val temp = getRecommendParams(recommendScene, SOURCE_HOME_DIALOG)
        temp["sort"] = sort.toString()
        temp["position"] = ""
        AnalysisUtil.eventMap(INTELLIGENT_HOME_RECOMMEND_CLICK, temp)
    }

    fun templateRecommendClick(recommendScene: RecommendScene, sort: Int = 1) {
        val temp = getRecommendParams(recommendScene, SOURCE_TEMPLATE)
        temp["sort"] = sort.toString()
        temp["position"] = ""
        AnalysisUtil.eventMap(TEMPLATE_SCENE_RECOMMEND_CLICK, temp)
    }

    fun exposeRecommendDetail(recommendScene: RecommendScene, source: String, serviceStatus: String) {
        val temp = getRecommendParams(recommendScene, source)
        temp["service_status"] = serviceStatus
        AnalysisUtil.eventMap(SCENE_RECOMMEND_DETAIL_EXPOSE, temp)
    }

    fun shoppingRecommendDevice(recommendScene: RecommendScene, source: String, serviceStatus: String) {
        val temp = getRecommendParams(recommendScene, source)
        temp["service_status"] = serviceStatus
        AnalysisUtil.eventMap(SCENE_RECOMMEND_DETAIL_SHOPPING, temp)
    }

    /**
     * Unlike the other click methods, this one takes sort as a String and stores it without
     * conversion.
     */
    fun recommendDialogClick(recommendScene: RecommendScene, sort: String = "1") {
        val temp = getRecommendParams(recommendScene, SOURCE_HOME_DIALOG)
        temp["sort"] = sort
        temp["position"] = ""
        AnalysisUtil.eventMap(HOME_RECOMMEND_DIALOG_CLICK, temp)
    }

    /**
     * A new map is built on each call, so keys added for one event never carry over into another.
     */
    private fun getRecommendParams(recommendScene: RecommendScene, source: String): MutableMap<String, String> {
        return mutableMapOf<String, String>().apply {
            put("scene_id", recommendScene.id.toString())
            // scene_type is "1" for manual scenes and "2" for every other scene type.
            put(
                "scene_type",
                if (recommendScene.sceneType() == SceneType.SCENE_TYPE_MANUAL) "1" else "2"
            )

            put("recommend_index", recommendScene.recomCoefficient.toString())
            // lang is the default locale's language code at the time of sending, such as "en" for
            // English.
            put("lang", Locale.getDefault().language)
            put("owner_id", recommendScene.ownerId)
            put("source", source)
            put("hot_count", recommendScene.hotCount)
        }

    }
}
