/*
 * Stand-in for the vendor's scene business library (not served): analytics events. The analytics
 * service is not part of this app, so events are kept in memory (the latest ones) and logged.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.android.common.utils.L
import java.util.concurrent.CopyOnWriteArrayList

object AnalysisUtil {
    private const val TAG = "AnalysisUtil"
    private const val KEPT = 100

    /** The latest events: the event id and its values. */
    val events = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    @JvmStatic
    fun eventMap(context: String) {
        eventMap(context, emptyMap<String, Any?>())
    }

    @JvmStatic
    fun eventMap(context: String, tag: String, keys: String) {
        eventMap(context, mapOf(tag to keys))
    }

    @JvmStatic
    fun eventMap(context: String, map: Map<String, Any?>?) {
        val values = map?.toMap() ?: emptyMap()
        events.add(context to values)
        while (events.size > KEPT) events.removeAt(0)
        L.d(TAG, "event $context $values")
    }
}
