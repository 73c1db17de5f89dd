/*
 * One page of public-area devices with paging flags and totals; rows defaults to empty when
 * omitted.
 */
package com.brirador.common.bean.hik

data class PublicAreaResponse(
    val firstPage: Boolean,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val lastPage: Boolean,
    val pageNo: Int,
    val pageSize: Int,
    val rows: List<PublicAreaDeviceBean> = listOf(),
    val total: Int,
    val totalPage: Int
)
