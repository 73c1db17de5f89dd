/*
 * Stand-in for the vendor's scene business API (not served): the scene editor reports what it did
 * (a scene added, updated or deleted, an automation created or edited, a local scene check) to
 * whoever listens, e.g. the app's own scene lists.
 */
@file:JvmName("SceneEvents")

package com.tuya.smart.scene.business.service

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/** Kinds of scene change a listener is told about. */
enum class SceneEventAction(val action: String) {
    SCENE_EVENT_TYPE_ADD("add"),
    SCENE_EVENT_TYPE_UPDATE("update"),
    SCENE_EVENT_TYPE_DELETE("delete")
}

/** One report: what happened, to which scene, whether it worked, and the scene kind. */
data class SceneEvent(
    val action: String,
    val result: Boolean,
    val sceneId: String?,
    val type: String?
)

/** Listeners of scene reports. */
object SceneEventCenter {
    private val listeners = CopyOnWriteArrayList<(SceneEvent) -> Unit>()

    fun addListener(listener: (SceneEvent) -> Unit) {
        listeners.add(listener)
    }

    fun post(event: SceneEvent) {
        listeners.forEach { it(event) }
    }
}

/** A scene was added, updated or deleted (action is a SceneEventAction's action). */
fun sceneAction(action: String, result: Boolean, sceneId: String?, type: String?) {
    SceneEventCenter.post(SceneEvent(action, result, sceneId, type))
}

/** A scene was deleted. */
fun sceneDelete(context: Context, sceneId: String?) {
    SceneEventCenter.post(SceneEvent("sceneDelete", true, sceneId, null))
}

/** An automation was edited. */
fun editAuto(context: Context, sceneId: String?) {
    SceneEventCenter.post(SceneEvent("editAuto", true, sceneId, "automation"))
}

/** An automation was created. */
fun autoAction(sceneId: String?) {
    SceneEventCenter.post(SceneEvent("autoAction", true, sceneId, "automation"))
}

/** The local (gateway) check of a saved scene ended. */
fun createZigbee(result: Boolean) {
    SceneEventCenter.post(SceneEvent("createZigbee", result, null, null))
}
