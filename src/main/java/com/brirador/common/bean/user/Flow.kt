/*
 * Immutable record of an address and house, with the house name, a contact phone and two flags.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel

/**
 * AddressID and HouseID are typed Double here, unlike the Int and Long house identifiers in the
 * other beans.
 */
data class Flow(
    val ActivityOnTime: Boolean,
    val AddressID: Double,
    val HouseID: Double,
    val HouseName: String,
    val OrderContactPhone: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
): BaseCustomViewModel()
