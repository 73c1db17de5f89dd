package com.brirador.common.bean.home

/**
 * 列数据
 */
data class ColumnData(
    val btnSize: Int,
    val column: Int
)
