/*
 * Turns the app's network endpoints into callback loaders that report to a caller-supplied Result.
 * Each loader sends its request through RxHelper.transformer() and subscribes an HttpObserver.
 * That observer passes successes to the Result and logs each failure as one "code-message" string
 * before reporting it. The ad and guide loaders receive lists but pass on a single item, and an
 * empty list counts as a failure. The object keeps no state besides the API instance.
 */
package com.brirador.main.data

import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.main.AdvertisementBean
import com.brirador.common.bean.main.ComponentBean
import com.brirador.common.bean.main.GuideBean
import com.brirador.common.network.ApiRetrofit
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger

object DataRepository {
    /**
     * Fetched once, when the object is first used. The house and component loaders use it, while
     * the ad and guide loaders call getInstance() on each request.
     */
    private val retrofit = ApiRetrofit.getInstance()

    fun loadHouseList(result: Result<ArrayList<HouseBean>>){
        retrofit.loadHouseInfo()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<ArrayList<HouseBean>>() {
                override fun onSuccess(t: ArrayList<HouseBean>) {
                    result.onSuccess(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    // The error code and message are joined with a hyphen, so code "500" and
                    // message "timeout" become "500-timeout". A null message prints as "500-null"
                    // through the string template.
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * parentKey goes to loadComponent unchanged, and the returned list is forwarded as is.
     */
    fun loadComponentBottom(parentKey: String,result: Result<List<ComponentBean>>){
        retrofit.loadComponent(parentKey)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<ComponentBean>>() {
                override fun onSuccess(t: List<ComponentBean>) {
                    result.onSuccess(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    fun loadAdData(result: Result<AdvertisementBean>){
        ApiRetrofit.getInstance().loadAdData()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<AdvertisementBean>>() {
                override fun onSuccess(list: List<AdvertisementBean>) {
                    // An empty list is reported through onFailure with a fixed prompt instead of a
                    // success.
                    if (list.isEmpty()){
                        result.onFailure("未配置广告页")
                        return
                    }
                    // Only the first entry reaches the caller, and any further entries are
                    // dropped.
                    result.onSuccess(list[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    fun loadGuideData(result: Result<GuideBean>){
        ApiRetrofit.getInstance().loadGuideData()
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<List<GuideBean>>() {
                override fun onSuccess(list: List<GuideBean>) {
                    // Uses the same first-entry rule as loadAdData, with its own prompt for an
                    // empty list.
                    if (list.isEmpty()){
                        result.onFailure("未配置引导页")
                        return
                    }
                    result.onSuccess(list[0])
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }
}
