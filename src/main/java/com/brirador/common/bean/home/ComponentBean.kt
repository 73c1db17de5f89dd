package com.brirador.common.bean.home

/**
 * 首页组件
 */
data class ComponentBean(
    val authFlag: Int,
    val componentCode: String,
    val componentName: String,
    val componentType: Int,
    val createTime: String,
    val data: List<Data>,
    val hiddenFlag: Int,
    val id: Int,
    val orderId: Int,
    val precinctId: Int,
    val status: Int,
    val styleList: List<Style>,
    val synFlag: Int,
    val updateTime: String,
    val styleData: String = ""
)
