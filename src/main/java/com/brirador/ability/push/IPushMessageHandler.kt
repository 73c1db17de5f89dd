package com.brirador.ability.push

/**
 * Receives the pass-through push messages that PushMessageHandler hands on, as JSON.
 */
interface IPushMessageHandler {

    /**
     * Gets the message body as a JSON string.
     */
    fun dealWithCustomAction(message: String)
}
