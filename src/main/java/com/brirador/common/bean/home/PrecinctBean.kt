package com.brirador.common.bean.home

import com.brirador.common.contract.BaseCustomViewModel

/**
 * 小区信息
 */
data class PrecinctBean(
    val ActivityOnTime: Boolean,
    val AreaName: String,
    val Distance: Double,
    val HouseID: Int,
    val PrecinctID: Int,
    val PrecinctName: String,
    val RepairServices: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : BaseCustomViewModel()
