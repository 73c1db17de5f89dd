/*
 * Immutable set of charge query parameters; the bundle, customer, house and precinct identifiers
 * must always be supplied.
 */
package com.brirador.common.bean.web

/**
 * Optional fields default to empty strings, and isShowPaidRecord defaults to false.
 */
data class Data(
    val ChargeBundleID: String,
    val CustomerID: String,
    val CustomerName: String,
    val HouseID: String,
    val PrecinctID: String,
    val ChargeItemIDs: String = "",
    val StartDate: String = "",
    val EndDate: String = "",
    val UserID: String = "",
    val isShowPaidRecord: Boolean = false

)
