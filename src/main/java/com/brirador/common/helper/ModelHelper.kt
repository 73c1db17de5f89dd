/*
 * Converts arbitrary objects into typed models by serializing them to JSON with GsonUtils and
 * deserializing the result, expecting the serialized value to be a JSON array.
 */
package com.brirador.common.helper

import com.brirador.base.utils.GsonUtils
import org.json.JSONArray
import org.json.JSONException

/**
 * 模型帮助类
 */
object ModelHelper {
    /**
     * 提取对象属性（取数组中的第一个对象）
     */
    @Throws(JSONException::class)
    fun <T : Any?> getObject(any: Any?, clazz: Class<T>): T? {
        // Throws JSONException when the serialized value is not a JSON array, for example a single
        // object or a map.
        val response = JSONArray(GsonUtils.toJson(any))
        if (response.length() > 0) {
            val json = response.getJSONObject(0)
            return GsonUtils.fromLocalJson(json.toString(), clazz)
        }
        return null
    }

    /**
     * 提取集合对象
     */
    fun <T : Any?> getArray(any: Any?, clazz: Class<T>): T? {
        val response = JSONArray(GsonUtils.toJson(any))
        return GsonUtils.fromLocalJson(response.toString(), clazz)
    }
}
