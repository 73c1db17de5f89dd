/*
 * Fetches login, home, city, precinct and goods data through one ApiRetrofit instance and passes
 * results to caller callbacks. Each request is composed with RxHelper.transformer() and subscribed
 * through an HttpObserver. The home-page call also turns the untyped response into
 * ComponentWrapperBean objects. Before handing over that list, it publishes the top and bottom
 * global styles through topStyle and bottomStyle, so observers of this shared singleton already
 * have the styles when the list arrives.
 */
package com.brirador.home.data

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.brirador.base.data.Result
import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.HouseBean
import com.brirador.common.bean.home.CityBean
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.PrecinctBean
import com.brirador.common.bean.home.PrecinctServiceBean
import com.brirador.common.bean.home.Style
import com.brirador.common.bean.home.StyleDataBean
import com.brirador.common.network.ApiRetrofit
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean
import com.brirador.http.observer.HttpObserver
import com.brirador.http.observer.RxHelper
import com.orhanobut.logger.Logger
import org.json.JSONArray
import org.json.JSONObject

object DataRepository {

    private val retrofit = ApiRetrofit.getInstance()

    /*顶部全局样式*/
    internal val _topStyle = MutableLiveData<Style>()
    val topStyle: LiveData<Style> = _topStyle

    /*底部全局样式*/
    internal val _bottomStyle = MutableLiveData<Style>()
    val bottomStyle: LiveData<Style> = _bottomStyle

    /**
     * 登录 -> 房间信息
     */
    fun loadHouseInfo(
        username: String,
        password: String,
        result: Result<List<HouseBean>>
    ) {
        // The login response is ignored: flatMap only waits for it to succeed before requesting
        // house info, so a failed login skips the second call, and either error reaches onFailure
        // as "code-message".
        retrofit.login(username, password)
            .compose(RxHelper.transformer())
            .flatMap { retrofit.loadHouseInfo().compose(RxHelper.transformer()) }
            .subscribe(object : HttpObserver<List<HouseBean>>() {
                override fun onSuccess(t: List<HouseBean>) {
                    result.onSuccess(t)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    result.onFailure("$errorCode-${throwable.message}")
                }
            })
    }

    /**
     * 获取首页数据
     */
    fun getHomeData(houseId: String, result: Result<List<ComponentWrapperBean>>) {
        retrofit.loadHomeData(houseId)
            .compose(RxHelper.transformer())
            .subscribe(object : HttpObserver<Any>() {
                override fun onSuccess(o: Any) {
                    // The response arrives untyped, so it is serialized back to JSON and read
                    // again with org.json. Only the first array element is used, and an empty
                    // array makes getJSONObject(0) throw JSONException.
                    val jsonArray = JSONArray(GsonUtils.toJson(o))
                    val jsonObject = jsonArray.getJSONObject(0)
                    val moduleArray = jsonObject.getJSONArray("module")
                    val styleList =
                        GsonUtils.fromLocalJson(jsonObject.optString("global"), Array<Style>::class.java)
                            .toList()
                    // One global style list supplies both the top and the bottom style, and either
                    // may be null when getStyle returns no match.
                    val value = getStyle(styleList, PARENT_CODE_TOP_STYLE)
                    // LiveData.setValue must run on the main thread. The styles are set before
                    // parseData so observers have them by the time the component list is
                    // delivered.
                    _topStyle.value = value
                    val value2 = getStyle(styleList, PARENT_CODE_BOTTOM)
                    _bottomStyle.value = value2
                    parseData(moduleArray, result)
                }

                override fun onFailure(errorCode: String, throwable: Throwable) {
                    Logger.d("$errorCode-${throwable.message}")
                    // Unlike loadHouseInfo, only the throwable message is passed on, or an empty
                    // string when it is null.
                    result.onFailure(throwable.message ?: "")
                }
            })
    }

    /**
     * 解析数据
     */
    private fun parseData(moduleArray: JSONArray, result: Result<List<ComponentWrapperBean>>) {
        // Components keep the server's order, and entries whose componentCode
        // ComponentCode.isExist rejects are dropped. For example, codes [BANNER, X, ACTIVITY] give
        // two wrappers if only X is rejected. The callback fires once, even with an empty list.
        val list = ArrayList<ComponentWrapperBean>()
        for (index in 0 until moduleArray.length()) {
            val componentObject = moduleArray.getJSONObject(index)
            val styleString = componentObject.optString("styleData")
            // A missing or empty styleData string yields null rather than an empty StyleDataBean.
            val styleData: StyleDataBean? =
                if (TextUtils.isEmpty(styleString)) null else GsonUtils.fromLocalJson(
                    styleString,
                    StyleDataBean::class.java
                )
            val code = componentObject.optString("componentCode")
            //判断组件是否存在
            if (ComponentCode.isExist(code)) {
                //解析item数据
                val dataList: List<Data> =
                    parseData(componentObject, Array<Data>::class.java)?.toList() ?: emptyList()
                //解析组件名称
                val componentName = componentObject.optString("componentName")
                //解析全局样式
                val styleList = parseStyle(componentObject)
                list.add(ComponentWrapperBean(componentName, code, dataList, styleList, styleData))
            }
        }
        result.onSuccess(list)
    }

    /**
     * 解析数据
     */
    private fun <T> parseData(componentObject: JSONObject, clazz: Class<T>): T? {
        val dataArray = componentObject.optJSONArray("data")
        // A missing or zero-length "data" array returns null, which the caller turns into an empty
        // list.
        return if (dataArray == null || dataArray.length() == 0) null else GsonUtils.fromLocalJson(
            dataArray.toString(),
            clazz
        )
    }

    /**
     * 解析组件风格
     */
    private fun parseStyle(componentObject: JSONObject): List<Style> {
        // getJSONArray throws JSONException when "styleList" is absent, unlike the optional
        // lookups used for the other fields.
        val styleArray = componentObject.getJSONArray("styleList")
        return GsonUtils.fromLocalJson(styleArray.toString(), Array<Style>::class.java).toList()
    }

    /**
     * 获取全局样式
     */
    fun getStyle(styleList: List<Style>, parentCode: String): Style? {
        return ComponentHelper.getGlobalStyle(styleList, parentCode)
    }

    /**
     * 获取城市列表
     */
    fun loadCity(observer: HttpObserver<List<CityBean>>) {
        // The caller's observer is subscribed directly, so success and failure handling are
        // entirely the caller's; the precinct, switch and goods calls below follow the same
        // pattern.
        retrofit.loadCity("3", "")
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    /**
     * 获取小区列表
     */
    fun loadPrecinct(cityId: Int, keyWord: String, observer: HttpObserver<List<PrecinctBean>>) {
        retrofit.loadProject(cityId, keyWord, 0, 99)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    /**
     * 切换小区
     */
    fun switchPrecinct(precinctId: Int, observer: HttpObserver<List<PrecinctServiceBean>>) {
        retrofit.switchProject(precinctId)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    /**
     * 商品列表
     */
    fun loadGoodsList(
        pageNum: Int,
        pageSize: Int,
        observer: HttpObserver<List<GoodsBean>>
    ) {
        retrofit.loadGoodsList(pageNum, pageSize)
            .compose(RxHelper.transformer())
            .subscribe(observer)
    }

    /**
     * Parent codes passed to getStyle to pick the top and bottom styles out of the "global" list.
     */
    private const val PARENT_CODE_TOP_STYLE = "TOP_STYLE"
    private const val PARENT_CODE_BOTTOM = "BOTTOM"
    private const val CHILD_CODE_OPEN_DOOR = "OPEN_DOOR"


}
