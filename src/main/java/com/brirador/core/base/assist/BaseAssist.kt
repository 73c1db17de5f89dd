/*
 * Wraps logging and toast display around a tag and a context set through chained setters that
 * return the same instance; the tag defaults to the class's simple name and is passed to every log
 * call.
 */
package com.brirador.core.base.assist

import android.content.Context
import com.brirador.core.base.able.IBaseUIOperation
import dev.utils.LogPrintUtils
import dev.utils.app.toast.ToastUtils

class BaseAssist : IBaseUIOperation {

    private var mContext: Context? = null
    private var mTag: String

    init {
        mTag = BaseAssist::class.java.simpleName
    }

    fun setContext(context: Context): BaseAssist {
        mContext = context
        return this
    }

    fun setTag(tag: String): BaseAssist {
        mTag = tag
        return this
    }

    fun getTag(): String {
        return mTag
    }

    /**
     * 打印日志
     */
    fun printLog(message: String): BaseAssist {
        // The tag is also written into the text, so tag "Home" and message "start" log "Home ->
        // start".
        LogPrintUtils.dTag(mTag, "%s -> %s", mTag, message)
        return this
    }

    fun printLog(throwable: Throwable, message: String): BaseAssist {
        LogPrintUtils.eTag(mTag, throwable, message)
        return this
    }

    /**
     * 简短展示文本
     *
     * @param text 文本
     */
    override fun showToast(text: String?, vararg formatArgs: Any) {
        // Passes mContext as set by setContext, which stays null until that call.
        ToastUtils.showShort(mContext, text, *formatArgs)
    }

    /**
     * 简短展示文本
     *
     * @param resId 文本id
     */
    override fun showToast(resId: Int, vararg formatArgs: Any) {
        ToastUtils.showShort(mContext, resId, *formatArgs)
    }
}
