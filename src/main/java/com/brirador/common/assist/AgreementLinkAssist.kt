/*
 * Loads the agreement link list from the server once, when the assist is constructed, and keeps it
 * in memory. setAction later looks up the URL whose Type matches the AgreementType's typeId. It
 * opens that URL in BrowserActivity with the type's cname as title, or shows a toast when no URL
 * is found. The request is asynchronous, so a setAction call made before the response arrives
 * finds the list empty.
 */
package com.brirador.common.assist

import android.content.Context

import com.brirador.common.bean.AgreementLinkBean
import com.brirador.common.bean.AgreementType
import com.brirador.common.network.ApiRetrofit
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.base.utils.ToastUtil
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

/**
 * @Description 隐私政策、用户协议、服务说明等链接assist
 */
class AgreementLinkAssist(private val context: Context) {

    /**
     * Written only by the success callback; it stays empty after a failure or until the response
     * arrives.
     */
    private val mLinkList: MutableList<AgreementLinkBean> = mutableListOf()

    init {
        loadAgreementLink()
    }

    private fun loadAgreementLink() {
        ApiRetrofit.getInstance()
            .loadAgreementLink()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<AgreementLinkBean>>() {
                override fun onSuccess(t: List<AgreementLinkBean>) {
                    // Clearing first makes the list match the latest response instead of appending
                    // to it.
                    mLinkList.clear()
                    mLinkList.addAll(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                }
            })

    }

    /**
     * 根据协议Type获取链接
     */
    private fun getLinkByType(type: Int): String {
        // An empty string is the not-found signal that setAction checks.
        if (mLinkList.isEmpty()) return ""
        mLinkList.forEach {
            if (it.Type == type) {
                // The first entry with a matching Type wins, so later duplicates are ignored.
                return it.Url
            }
        }
        return ""
    }

    fun setAction(agreementType: AgreementType) {
        val url = getLinkByType(agreementType.typeId)
        if (url.isNotEmpty()) {
            BrowserActivity.start(context, url, agreementType.cname)
        } else {
            ToastUtil.show("未获取到配置链接，请检查服务器配置")
        }
    }

}
