/*
 * Holds one house record from the server with its address, owner, identity type, default flag,
 * precinct and status fields. It adds no behaviour of its own beyond extending
 * BaseCustomViewModel, and the data class supplies equality and copy from all fields.
 */
package com.brirador.common.bean

import com.brirador.common.contract.BaseCustomViewModel

data class HouseBean(
    val ActivityOnTime: Boolean,
    val Address: String,
    val AddressID: String,
    val CustomerID: String,
    val HouseID: Int,
    val HouseName: String,
    val IdentityType: Int,
    val IsDefault: Int,
    val OwnerName: String,
    val PrecinctHouseID: Int,
    val PrecinctID: Int,
    val PrecinctName: String,
    val PrecinctShortName: String,
    val PrecinctUUID: String,
    val RepairServices: String,
    val Status: String,
    val ticket: String,
    val StatusName: String,
    val needLimit: Boolean,
    val reminder: String,
    val useReportConfig: Boolean
) : BaseCustomViewModel()
