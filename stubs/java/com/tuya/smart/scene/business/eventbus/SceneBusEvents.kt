/*
 * Stand-in for the vendor's scene business library (not served): the events the scene screens post
 * on the SDK event bus (TuyaSdk.getEventBus()) and the interfaces of their subscribers.
 */
package com.tuya.smart.scene.business.eventbus

import com.tuya.smart.scene.model.constant.SceneType

/** Asks the construct (create scene) screens to close. */
class CloseConstructModel

/** Subscriber of CloseConstructModel. */
interface IcloseConstructEvent {
    fun onEvent(model: CloseConstructModel)
}

/** Asks the scene list of the type to scroll to its top (a scene of that type was added). */
class ScrollToTopModel(val sceneType: SceneType)

/** Subscriber of ScrollToTopModel. */
interface IscrollToTopEvent {
    fun onEvent(model: ScrollToTopModel)
}

/** The title bar's home changed: its id and name. */
class ToolBarHeadModel(val relationPair: Pair<Long, String>)

/** Subscriber of ToolBarHeadModel. */
interface ToolBarHeadEvent {
    fun onEvent(event: ToolBarHeadModel)
}
