package com.brirador.common.bean.home

/**
 * 组件样式
 */
data class ChildStyle(
    val componentId: Int,
    val createTime: String,
    val id: Int,
    val orderId: Int,
    val parentKey: String,
    val parentName: String,
    val selected: Int,
    val showFlag: Int,
    val styleCode: String,
    val styleName: String,
    val styleScope: Int,
    val styleValue: String,
    val transferUrl: String,
    val updateTime: String,
    val htmlTransferUrl: String,
    val companyAppId: String
)
