package com.brirador.common.widget

import com.brirador.common.bean.HouseBean
import com.brirador.http.observer.HttpObserver
import com.orhanobut.logger.Logger

/**
 * Ends the house list reload (8008) the page asks for; the default house itself is stored from
 * the answer on its way in (ReqResWrapperInterceptor).
 */
class LoadHouseInfoObserver : HttpObserver<ArrayList<HouseBean>>() {

    override fun onSuccess(t: ArrayList<HouseBean>) {
        // Only logs the count; nothing here keeps the list or updates any view.
        Logger.d("房屋列表已刷新：${t.size} 套")
    }

    override fun onFailure(errorCode: String, throwable: Throwable) {
        Logger.d("房屋列表刷新失败：$errorCode-${throwable.message}")
    }
}
