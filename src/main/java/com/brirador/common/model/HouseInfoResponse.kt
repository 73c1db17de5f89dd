package com.brirador.common.model

/**
 * 当前用户房屋信息
 */
data class HouseInfoResponse(
    val ActivityOnTime: Boolean = false,
    val Address: String = "",//房屋地址
    val AddressID: Int = 0,//房屋住址
    val CustomerID: Int = 0,//客户
    val HouseID: Int = 0,
    val HouseName: String = "",
    val IdentityType: Int = 0,
    val IsDefault: Int = 0,
    val OwnerName: String = "",
    val PrecinctHouseID: Int = 0,
    val PrecinctID: Int = 0,
    val PrecinctName: String = "",
    val PrecinctShortName: String = "",
    val PrecinctUUID: String = "",
    val RepairServices: String = "",
    val Status: String = "",
    val StatusName: String = "",
    val needLimit: Boolean = false,
    val reminder: String = "",
    val ticket: String = "",
    val useReportConfig: Boolean = false,
)
