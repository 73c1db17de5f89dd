/*
 * Serializable holder that pairs two app ids with a list of goods entries; every field defaults to
 * empty.
 */
package com.brirador.common.bean.home

import java.io.Serializable

data class GoodsBean(
    val appId: String = "",
    val companyAppId: String = "",
    val goodsList: List<GoodsListBean> = emptyList()

) : Serializable {
}
