/*
 * Posts runnables to the main thread's looper from any thread.
 */
package com.brirador.base.utils

import android.os.Handler
import android.os.Looper
import android.os.Message

object MainHandler {
    private val handler = Handler(Looper.getMainLooper())
    fun post(runnable: Runnable) { handler.post(runnable) }
    fun postDelay(delayMills: Long, runnable: Runnable) { handler.postDelayed(runnable, delayMills) }
    /**
     * The runnable is wrapped in a Message so it runs before work already queued.
     */
    fun sendAtFrontOfQueue(runnable: Runnable) { val msg = Message.obtain(handler, runnable); handler.sendMessageAtFrontOfQueue(msg) }
    fun remove(runnable: Runnable) { handler.removeCallbacks(runnable) }
}
