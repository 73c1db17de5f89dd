/*
 * Stand-in for the vendor's scene business library (not served): the last scenes recommended for
 * the home's devices, kept in the preferences.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.android.base.utils.PreferencesUtil

object SharePreferenceUtil {
    private const val KEY_DEVICE_RECOMMEND = "scene_device_recommend_scene"

    @JvmStatic
    fun putDeviceRecommendScene(json: String?) {
        PreferencesUtil.set(KEY_DEVICE_RECOMMEND, json)
    }

    @JvmStatic
    fun getDeviceRecommendScene(): String? = PreferencesUtil.getString(KEY_DEVICE_RECOMMEND)
}
