package com.brirador.common.bean.main

/**
 * 主页弹屏广告
 */
data class AdvertisementBean(
    val businessType: String?,
    val businessTypeName: String?,
    val fileId: Long,
    val fileUrl: String?,
    val fileUrlWeb: String?,
    val id: Int,
    val releaseTimeStr: String?,
    val remark: String?,
    val status: Int,
    val statusName: String?,
    val title: String?,
    val url: String?
)
