package com.brirador.tuyacommunity.utils

import android.os.Message

/**
 * Builds the handler messages of the call screen: what is the step, arg1 its result (0 success,
 * 1 failure).
 */
object MessageUtil {

    @JvmStatic
    fun getMessage(what: Int, arg1: Int): Message {
        // Message.obtain takes the message from the shared pool; don't keep it after it has been
        // sent.
        val message = Message.obtain()
        message.what = what
        message.arg1 = arg1
        return message
    }
}
