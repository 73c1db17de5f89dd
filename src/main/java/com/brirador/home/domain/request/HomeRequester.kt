/*
 * Relays home-screen requests to DataRepository and exposes the results as LiveData for the UI.
 * Each request method passes an anonymous callback to the repository. On success the callback
 * writes into that request's own MutableLiveData; on failure it writes a message into
 * _failedResult, which is inherited from BaseViewModel and shared by all requests. The top and
 * bottom picture URLs are not requested here; they are derived from DataRepository's style
 * LiveData through switchMap. The callbacks assign .value, which LiveData accepts only on the main
 * thread, so the repository has to deliver results there.
 */
package com.brirador.home.domain.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.brirador.base.data.Result
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.home.CityBean
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.bean.home.Style
import com.brirador.core.base.viewmodel.BaseViewModel
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.home.data.DataRepository
import com.brirador.http.observer.HttpObserver

class HomeRequester: BaseViewModel() {

    /**
     * These child codes select which child of a Style supplies the picture URL.
     */
    companion object {
        //首页顶部图片code
        private const val CHILD_CODE_TOP_PICTURE_URL = "TOP_STYLE_PIC_URL"
        //首页底部图片code
        private const val CHILD_CODE_BOTTOM_PICTURE_URL = "BOTTOM_PICTURE_URL"
    }

    private val _houseResult = MutableLiveData<List<HouseBean>>()
    fun getHouseList(): LiveData<List<HouseBean>> = _houseResult

    /**
     * Uses the Result callback, whose failure carries a ready prompt string, unlike the
     * HttpObserver callbacks below.
     */
    fun requestHouseInfo(username: String, password: String) {
        DataRepository.loadHouseInfo(username, password, object: Result<List<HouseBean>>() {
            override fun onSuccess(data: List<HouseBean>) {
                _houseResult.value = data
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _homeResult = MutableLiveData<List<ComponentWrapperBean>>()
    fun getHomeResult(): LiveData<List<ComponentWrapperBean>> = _homeResult

    /**
     * Each call builds a new switchMap LiveData, so the caller should obtain it once and keep
     * observing that instance.
     */
    fun getTopPictureUrl(): LiveData<String> {
        return Transformations.switchMap(DataRepository.topStyle) { topStyle ->
            getPictureUrl(topStyle, CHILD_CODE_TOP_PICTURE_URL)
        }
    }

    fun getBottomPictureUrl(): LiveData<String> {
        return Transformations.switchMap(DataRepository.bottomStyle) { bottomStyle ->
            getPictureUrl(bottomStyle, CHILD_CODE_BOTTOM_PICTURE_URL)
        }
    }

    /**
     * The component list fills the home page; each entry is matched to a delegate, such as
     * ShopMallDelegate, by its componentCode.
     */
    fun requestHomeData(houseId: String) {
        DataRepository.getHomeData(houseId, object: Result<List<ComponentWrapperBean>>() {
            override fun onSuccess(dataResult: List<ComponentWrapperBean>) {
                _homeResult.value = dataResult
            }

            override fun onFailure(prompt: String) {
                _failedResult.value = prompt
            }
        })
    }

    private val _cityResult = MutableLiveData<List<CityBean>>()
    val cityResult: LiveData<List<CityBean>> get() = _cityResult

    /**
     * 查询城市
     */
    fun requestCityInfo() {
        DataRepository.loadCity(object : HttpObserver<List<CityBean>>() {
            override fun onSuccess(t: List<CityBean>) {
                _cityResult.value = t
            }

            // The errorCode is dropped and throwable.message can be null, so failure observers may
            // receive null here.
            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }

    private val _precinctResult = MutableLiveData<List<PrecinctBean>>()
    val precinctResult: LiveData<List<PrecinctBean>> get() = _precinctResult

    /**
     * 查询小区
     */
    fun requestPrecinct(cityId: Int, keyWord: String) {
        DataRepository.loadPrecinct(cityId, keyWord, object : HttpObserver<List<PrecinctBean>>() {
            override fun onSuccess(t: List<PrecinctBean>) {
                _precinctResult.value = t
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }

    private val _switchPrecinctResult = MutableLiveData<PrecinctServiceBean>()
    val switchPrecinctResult: LiveData<PrecinctServiceBean> get() = _switchPrecinctResult

    /**
     * 切换小区
     */
    fun requestSwitchPrecinct(precinctId: Int){
        DataRepository.switchPrecinct(precinctId, object: HttpObserver<List<PrecinctServiceBean>>() {
            override fun onSuccess(t: List<PrecinctServiceBean>) {
                // An empty list is ignored: neither the success LiveData nor the failure LiveData
                // changes. Otherwise only the first element is published.
                if (t.isEmpty()) return
                _switchPrecinctResult.value = t[0]
            }

            override fun onFailure(errorCode: String, throwable: Throwable) {
                _failedResult.value = throwable.message
            }
        })
    }

    /**
     * Nothing is stored for goods; the caller's observer receives the result directly.
     */
    fun requestGoodsList(pageNum: Int, pageSize: Int, observer: HttpObserver<List<GoodsBean>>) {
        DataRepository.loadGoodsList(pageNum, pageSize, observer)
    }

    /**
     * 获取图片链接
     */
    private fun getPictureUrl(topStyle: Style, code: String): LiveData<String> {
        // When no child style matches the code, the returned LiveData holds an empty string, so
        // observers still receive a value.
        val childStyle = topStyle.getChildStyle(code) ?: return MutableLiveData("")
        return  MutableLiveData(childStyle.styleValue)
    }
}
