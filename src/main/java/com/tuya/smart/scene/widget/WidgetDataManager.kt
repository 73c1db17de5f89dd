/*
 * Keeps the widget's scene list both in memory and in secure preferences, so the widget can still
 * show scenes when the in-memory copy is empty, as after a process restart. Writing manualList
 * converts the scenes and stores them. Reading widgetSceneList returns the memory copy or rebuilds
 * the list from the stored JSON.
 */
package com.tuya.smart.scene.widget

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil
import com.tuya.smart.scene.model.NormalScene

object WidgetDataManager {

    private const val TAG = "WidgetDataManager"

    private const val KEY_PRE_CACHE_BEANS = "key_pre_cache_beans_scene"
    /**
     * The stored item count is checked first, so the JSON is read only when a non-empty list was
     * saved.
     */
    private const val KEY_PRE_CACHE_BEANS_SIZE = "key_pre_cache_beans_scene.size"

    private var manualListData = emptyList<NormalScene>()
    private var cachedWidgetSceneList = emptyList<WidgetSceneData>()

    var manualList: List<NormalScene>
        get() {
            return manualListData
        }
        set(value) {
            manualListData = value
            // The scene name fills both title and executeStatus.
            val data = value.map { WidgetSceneData(it.coverIcon, it.name, it.name, it.displayColor, it.id) }
            // Saved before the memory copy changes. An empty list saves size 0, so later reads
            // return the empty copy without a restore.
            saveWidgetSceneData(data)
            cachedWidgetSceneList = data
        }

    val widgetSceneList: List<WidgetSceneData>?
        get() {
            val listRet: List<WidgetSceneData> =
                if (cachedWidgetSceneList.isEmpty() && TYSecurityPreferenceGlobalUtil.getInt(KEY_PRE_CACHE_BEANS_SIZE) > 0) {
                    L.d(TAG, "Restore Widget scene datas from Persistence layer.")
                    checkAndRestoreData().also { L.d(TAG, "restore data is: $it") }
                } else {
                    L.i(TAG, "field: $cachedWidgetSceneList")
                    cachedWidgetSceneList
                }
            return listRet
        }

    private fun saveWidgetSceneData(data: List<WidgetSceneData>?) {
        data?.let {
            val json = JSON.toJSONString(it)
            L.d(TAG, "Widget scene datas write to, jsonStr: $json")
            TYSecurityPreferenceGlobalUtil.set(KEY_PRE_CACHE_BEANS_SIZE, it.size)
            TYSecurityPreferenceGlobalUtil.set(KEY_PRE_CACHE_BEANS, json)
        }
    }

    private fun checkAndRestoreData(): List<WidgetSceneData> {
        var liststring: List<WidgetSceneData>? = null
        TYSecurityPreferenceGlobalUtil.getString(KEY_PRE_CACHE_BEANS)?.let {
            L.d(TAG, "Widget scene datas deserialze from, jsonStr: $it")
            try {
                liststring = JSONArray.parseArray(it, WidgetSceneData::class.java)
                // Entries with an empty executeStatus take their title as the label.
                liststring?.forEach { if (it.executeStatus.isEmpty()) it.executeStatus = it?.title ?: "" }
            } catch (e: Exception) {
                L.e(TAG, e.message, e)
                // Bad JSON is logged and yields an empty list instead of an exception.
                liststring = emptyList()
            }

        }
        return liststring ?: emptyList()
    }

}
