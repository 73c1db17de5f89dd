/*
 * Routes a clicked menu entry (Data) to its destination by its action type: web actions go to a
 * listener, mini-program entries go to Ability, and payment, more, smart home, monitoring,
 * community and about entries open ARouter paths or the browser screen. Before any routing,
 * entries that need authentication are stopped when the stored house info is missing or its status
 * is not "1". A confirm dialog then offers a browser page instead. The two shorter startWebPage
 * overloads supply a default listener and an empty menu list.
 */
package com.brirador.common.global

import android.content.Context
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.brirador.ability.Ability
import com.brirador.common.R
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.core.base.utils.ToastUtil

object WebRoute {
    const val PUBLIC_MONITOR = "PUBLIC_MONITOR"                    //公共监控（社区）
    const val TYPE_MY_COMMUNITY = "MY_COMMUNITY"                  //选择小区
    const val TYPE_PAY = "PAY"                                     //缴费
    const val TYPE_MORE = "MORE"                                   //更多
    const val TYPE_SMART_HOME = "SMART_HOME"                       //智能家居
    const val TYPE_ABOUT_US = "ABOUT_US"                           //关于智慧社区
    const val TYPE_OTHER = "OTHER"                                 //其他

    /**
     * The default listener opens the action value in BrowserActivity, passing the entry name.
     */
    fun startWebPage(context: Context, data: Data) {
        startWebPage(context, data, object : OnWebPageListener {
            override fun action(data: Data) {
                val actionBean = data.action
                BrowserActivity.start(
                    context,
                    actionBean.value,
                    data.name
                )
            }
        })
    }

    /**
     * @param data     点击的按钮
     * @param listener h5跳转监听
     */
    fun startWebPage(context: Context, data: Data, listener: OnWebPageListener) {
        // Passes an empty list, so a MORE entry routed through this overload opens the service
        // menu with no items.
        startWebPage(context, data, listOf(), listener)
    }

    fun startWebPage(context: Context, data: Data, dataList: List<Data>, listener: OnWebPageListener) {
        // The authentication check runs first, so a blocked entry never reaches any action branch,
        // not even UNKNOWN.
        if (checkIdentity(data.needAuthFlag)) {
            startIdentity(context)
            return
        }
        val actionBean = data.action
        when (actionBean.type) {
            ActionType.WEB_URL, ActionType.WEB_URL_PARAM -> {
                //发起H5请求
                listener.action(data)
            }
            ActionType.WX_MINI_APP -> {
                //跳转微信小程序
                if (!TextUtils.isEmpty(data.companyAppId) && !TextUtils.isEmpty(data.originalAppletId)) {
                    Ability.gotoWxMiniApp(
                        data.companyAppId,
                        data.transferUrl,
                        data.originalAppletId
                    )
                }
            }
            ActionType.PAY -> {
                //进入缴费
                if (actionBean.value == "native") {
                    //native缴费
                    ARouter.getInstance()
                        .build("/charge/Bill")
                        .withInt("extra_mode", 1)
                        .navigation()
                } else {
                    //h5缴费
                    BrowserActivity.start(
                        context,
                        actionBean.value,
                        data.name,
                        "android"
                    )

                }

            }
            ActionType.MORE -> {
                //进入更多
                ARouter.getInstance()
                    .build("/home/ServiceMenu")
                    .withSerializable("menu_list", dataList.toCollection(ArrayList<Data>()))
                    .navigation()
            }
            ActionType.SMART_HOME -> {
                //进入智能家居(涂鸦)
                ARouter.getInstance()
                    .build("/tuya/TuYaHome")
                    .navigation()
            }
            ActionType.PUBLIC_MONITOR -> {
                //公共监控
                ARouter.getInstance()
                    .build("/community/TuYaCommunityPublic")
                    .navigation()
            }

            ActionType.MY_COMMUNITY -> {
                //跳转我的小区
                ARouter.getInstance()
                    .build("/home/CitySelect")
                    .navigation()
            }

            ActionType.ABOUT_US -> {
                //关于我们
                ARouter.getInstance()
                    .build("/user/About")
                    .navigation()
            }
            // UNKNOWN shows a not-configured toast, while any other unmatched type falls to the
            // empty else and does nothing.
            ActionType.UNKNOWN ->
                ToastUtil.show("菜单未配置")
            else -> {}
        }
    }

    private const val HOUSE_URL = "O2OH5/dist/index.html#/subPackages/selectCity/index"

    //跳转选择城市
    fun startIdentity(context : Context) {
        XPopup.Builder(context)
                .asConfirm("", context.getString(R.string.common_identity_tip)) {
                    // Keeps the part before the first "property-service" and appends HOUSE_URL, so
                    // x/property-service/api gives x/ followed by the path. If the marker is
                    // absent, the whole URL is kept and the path is appended to it.
                    var url = LocalManager.getInstance().serverUrl
                    url = url.split("property-service")[0] + HOUSE_URL
                    //添加参数
                    val urlWithParam = UrlUtils.urlWithParam(url)
                    BrowserActivity.start(context, urlWithParam.toString())
                }
                .show()
    }

    /**
     * Returns true to block the entry; only needAuthFlag 1 is checked, so 0 or any other value
     * always passes.
     */
    private fun checkIdentity(needAuthFlag: Int): Boolean {
        // 1 需要认证：未绑定房屋或房屋状态不为 "1" 时拦截
        if (needAuthFlag == 1) {
            if (LocalManager.getInstance().houseInfo == null)
                return true

            if (LocalManager.getInstance().houseInfo.Status != "1")
                return true
        }
        return false
    }
}
