package com.brirador.common.bean.web

import java.io.Serializable

/**
 * Every field is nullable, and coordinates are strings rather than numbers; Serializable lets
 * instances be passed whole.
 */
data class H5Location(
    val district: String?, //区域
    val city: String?, //城市
    val streetNumber: String?, //位置
    val streetName: String?, //街道
    val latitude: String?, //纬度
    val longitude: String?,   //经度
) : Serializable
