/*
 * Loads the message list and marks single messages as read, publishing the results through
 * LiveData for the message screens. A successful mark starts a fresh load, so every observer sees
 * the new state. The message of each failure goes to the inherited failedResult.
 */
package com.brirador.home.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.base.utils.GsonUtils
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.home.message.bean.MessageBean
import com.brirador.home.network.ApiRetrofit
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper

/**
 * 消息列表（191211）与标记已读（191210）；标记成功后重新加载列表
 */
class MessageViewModel : BaseViewModel() {

    private val _messageList = MutableLiveData<List<MessageBean>>()
    val messageList: LiveData<List<MessageBean>> get() = _messageList

    fun requestMessageList() {
        // A success with no Record still emits an empty list, so observers clear their list and
        // end their refresh.
        ApiRetrofit.getInstance().loadMessageList()
            .compose(RxHelper.transformer())
            .defaultIfEmpty(emptyList<Any>())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(o: Any) {
                    // The payload arrives untyped, so it is written back to JSON and read as an
                    // array of MessageBean; the empty default becomes [] and then an empty list.
                    _messageList.value =
                        GsonUtils.fromLocalJson(GsonUtils.toJson(o), Array<MessageBean>::class.java).toList()
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    _failedResult.value = throwable.message
                }
            })
    }

    fun updateStatus(messageId: Int) {
        ApiRetrofit.getInstance().updateMessageStatus(messageId)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(o: Any) {
                    // If the server succeeds without a Record, the stream completes empty and this
                    // reload is never reached.
                    requestMessageList()
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    _failedResult.value = throwable.message
                }
            })
    }
}
