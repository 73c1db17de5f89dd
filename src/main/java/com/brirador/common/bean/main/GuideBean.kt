package com.brirador.common.bean.main

/**
 * 主页新手引导
 */
data class GuideBean(
    val createId: Int,
    val createName: String,
    val desc: String,
    val filePath: String,
    val id: Int,
    val picId: Long,
    val picUrl: String,
    val status: Int
)
