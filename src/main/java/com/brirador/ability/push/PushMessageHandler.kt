/*
 * Queues push messages on this Handler and, for pass-through data only, turns msg.obj into JSON
 * and passes it to the registered IPushMessageHandler; messages handled before init are dropped.
 */
package com.brirador.ability.push

import android.os.Handler
import android.os.Message
import com.brirador.base.utils.GsonUtils

/**
 * 推送消息统一处理
 */
object PushMessageHandler : Handler() {
    private var iPushMessageHandler: IPushMessageHandler? = null
    fun init(iPushMessageHandler: IPushMessageHandler) {
        this.iPushMessageHandler = iPushMessageHandler
    }

    fun send(msg: Message) {
        sendMessage(msg)
    }

    /**
     * Any what value other than RECEIVE_MESSAGE_DATA is ignored here.
     */
    override fun handleMessage(msg: Message) {
        when (msg.what) {
            RECEIVE_MESSAGE_DATA -> {//透传获取的消息
                if (iPushMessageHandler != null) {
                    iPushMessageHandler!!.dealWithCustomAction(GsonUtils.toJson(msg.obj))
                }
            }
        }
    }

    //接收消息
    const val RECEIVE_MESSAGE_DATA = 0
    const val RECEIVE_CLIENT_ID = 1
    const val RECEIVE_ONLINE_STATE = 2
    const val SHOW_TOAST = 3
}
