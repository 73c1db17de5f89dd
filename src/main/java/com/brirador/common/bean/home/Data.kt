/*
 * Decides which screen a home menu item opens. The fields are parsed from server data, and
 * `action` turns them into an `ActionBean`. A `transferType` of 1 opens a WeChat mini program. An
 * empty `tcode` opens a web page. Any other `tcode` goes through `parseMenu`, which picks a native
 * screen, the pay page or the web fallback. The pay page also reads the current house from
 * `LocalManager`.
 */
package com.brirador.common.bean.home

import android.text.TextUtils
import com.brirador.base.utils.GsonUtils
import com.brirador.common.bean.common.ActionBean
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.web.H5ChargePayInfo
import com.brirador.common.global.LocalManager
import com.brirador.common.utils.UrlUtils
import java.io.Serializable

/**
 * Serializable, so instances can be passed whole between screens.
 */
data class Data(
        val appHtmlUrl: String,
        val baseUrl: String,
        val companyAppId: String,
        val iconFullUrl: String,
        val iconUrl: String,
        val name: String = "",
        val needAuthFlag: Int,
        val orderId: Int,
        val precinctId: Int,
        val ruleValue: String,
        val tcode: String = "",
        val transferApplet: Int,
        val transferFullUrl: String,

        val transferUrl: String = "",
        val url: String,
        val appId: String,
        val id: Int,
        val noticeCategory: String,
        val originalAppletId: String,
        val pictureUrls: String,
        val publishDate: String,
        val ruleCategory: Int,
        val desc: String = "",
        val typeCode: String,
        val typeName: String = "",
        val precinctName: String,
        val count: Int,
        val online: Int,
        val status: Int,
        val startTime: String,
        val endTime: String,
        val iconSize: Int,
        val bgFullUrl: String,
        val bgUrl: String,
        val iconCode: String,
        val iconType: Int,
        val transferType: Int,
        val payActivity: Int,
) : Serializable {
    /**
     * Recomputed on every access, and the pay branch reads current house info, so the result can
     * change between reads.
     */
    val action: ActionBean
        get() {
            // Checked before `tcode`, so a mini-program item never reaches the menu mapping.
            if (transferType == 1) {// 微信小程序
                return ActionBean(ActionType.WX_MINI_APP, "")
            }
            return if ("".equals(tcode)) {
                toWebPage()
            } else {
                parseMenu()
            }
        }

    private fun parseMenu(): ActionBean {
        // Codes not listed here, including unknown ones, fall through to `toWebPage` below.
        when (tcode) {
            "PAY" -> return toChargePayPage()
            "MY_COMMUNITY" -> return ActionBean(ActionType.MY_COMMUNITY, "native")
            "MORE" -> return ActionBean(ActionType.MORE, "native")
            "SMART_HOME" -> return ActionBean(ActionType.SMART_HOME, "native")
            "PUBLIC_MONITOR" -> return ActionBean(ActionType.PUBLIC_MONITOR, "native")
            "ABOUT_US" -> return ActionBean(ActionType.ABOUT_US, "native")
            "OTHER" -> return if (name == "缴费记录") toChargePayPage() else toWebPage()

        }
        return toWebPage()
    }

    /**
     * Tries `url`, then `transferFullUrl`, then `appHtmlUrl`. Only `appHtmlUrl` yields
     * `WEB_URL_PARAM`. If all three are empty, the result is `UNKNOWN` with a fixed message.
     */
    private fun toWebPage(): ActionBean {
        return if (!TextUtils.isEmpty(url)) {
            ActionBean(ActionType.WEB_URL, UrlUtils.urlWithParam(url).toString())
        } else if (!TextUtils.isEmpty(transferFullUrl)) {
            ActionBean(
                    ActionType.WEB_URL,
                    UrlUtils.urlWithParam(transferFullUrl).toString()
            )
        } else if (!TextUtils.isEmpty(appHtmlUrl)) {
            ActionBean(
                    ActionType.WEB_URL_PARAM,
                    UrlUtils.urlWithParam(appHtmlUrl).toString()
            )
        } else {
            ActionBean(ActionType.UNKNOWN, "菜单未配置")
        }
    }


    private fun toChargePayPage(): ActionBean {
        // False for `PAY` and true when reached from `OTHER`.
        val isShowPaidRecord = tcode != "PAY"
        val payUrl = getPayUrl()
        // With no configured URL, the native pay screen is used instead of the H5 page.
        if (payUrl.isEmpty()) {
            return ActionBean(ActionType.PAY, "native")
        }
        // Without house info, the item is treated as unconfigured, with the same message as
        // `toWebPage`.
        val house = LocalManager.getInstance().houseInfo ?: return ActionBean(
                ActionType.UNKNOWN,
                "菜单未配置"
        )

        val customerID = house.CustomerID ?: ""
        val data = com.brirador.common.bean.web.Data(
                "",
                customerID,
                house.OwnerName,
                "${house.HouseID}",
                "${house.PrecinctHouseID}",
                isShowPaidRecord = isShowPaidRecord
        )
        val h5ChargePayInfo = H5ChargePayInfo(data)
        // The JSON of the house request is appended directly after `Request=`.
        val targetUrl =
                UrlUtils.normalizeUrl(payUrl) + "Request=" + GsonUtils.toJson(h5ChargePayInfo)
        return ActionBean(ActionType.PAY, targetUrl)
    }

    /**
     * Same order as `toWebPage`. For example, with `url` empty and `transferFullUrl` set, that
     * value is returned.
     */
    private fun getPayUrl() = if (!TextUtils.isEmpty(url)) {
        url
    } else if (!TextUtils.isEmpty(transferFullUrl)) {
        transferFullUrl
    } else if (!TextUtils.isEmpty(appHtmlUrl)) {
        appHtmlUrl
    } else {
        ""
    }
}
