/*
 * Singleton push handler: init registers it with PushMessageHandler, and each custom-action
 * message handed to it is only logged.
 */
package com.brirador.smartlife

import com.brirador.ability.push.IPushMessageHandler
import com.brirador.ability.push.PushMessageHandler
import com.orhanobut.logger.Logger

object NotifyHelper: IPushMessageHandler {

    fun init(){
        PushMessageHandler.init(this)
    }

    override fun dealWithCustomAction(message: String) {
        Logger.d("dealWithCustomAction:$message")
    }
}
