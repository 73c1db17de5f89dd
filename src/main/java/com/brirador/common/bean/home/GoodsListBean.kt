/*
 * Holds one goods entry with ids, a name, two prices, two URLs and two dates; prices and dates
 * stay as raw strings and are never parsed.
 */
package com.brirador.common.bean.home

import java.io.Serializable

/**
 * Every parameter defaults to zero or an empty string, so an instance can be built with no
 * arguments; being Serializable lets it sit inside GoodsBean's serializable list.
 */
data class GoodsListBean(
    val id: Int = 0,
    val goodsId: Long = 0,
    val goodsName: String = "",
    val goodsPrice: String = "",
    val presentPrice: String = "",
    val goodsUrl: String = "",
    val goodsPicUrl: String = "",
    val createDate: String = "",
    val updateDate: String = ""
) : Serializable
