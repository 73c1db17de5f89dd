/*
 * Holds one payment record as an immutable data class whose properties cover the bill, customer,
 * house, charge item and order details. Dates such as CalcStartDate and OrderPayTime are kept as
 * strings and amounts as doubles, so any parsing, formatting or rounding must happen outside this
 * class.
 */
package com.brirador.common.bean.charge

import com.brirador.common.contract.BaseCustomViewModel

/**
 * As a data class, equals, hashCode, toString and copy use every property, comparing the Any-typed
 * ones through their own equals. No property has a default, so each value must be supplied at
 * construction. ChargeRoundType and Mantissa are stored as plain ints, and nothing here applies
 * them to OrderAmount or PaidChargeSum.
 */
data class PaymentRecordBean(
    val BillEnding1: Any,
    val BillEnding2: Any,
    val BillJPG: Any,
    val BillJPGUrl: Any,
    val BillNum: Any,
    val BillPDFUrl: Any,
    val BillRemark: Any,
    val BillRise: Any,
    val BillTitle: Any,
    val CW_Code: Any,
    val CW_CompanyCode: Any,
    val CalcEndDate: String,
    val CalcStartDate: String,
    val ChannelType: Any,
    val ChargeCustomerName: Any,
    val ChargeID: Int,
    val ChargeItemID: Int,
    val ChargeItemName: String,
    val ChargeRemark: Any,
    val ChargeRoundType: Int,
    val ContractNo: Any,
    val CustomerAddressPhone: Any,
    val CustomerBankAccount: Any,
    val CustomerCode: Any,
    val CustomerID: Int,
    val CustomerName: String,
    val CustomerTaxCode: Any,
    val DBID: Int,
    val DzID: Int,
    val FHRUserName: Any,
    val FileID: Int,
    val HouseID: Int,
    val HouseName: String,
    val IsBill: Int,
    val IsCanBill: Int,
    val KPRUserName: Any,
    val Mantissa: Int,
    val OrderAddress: Any,
    val OrderAmount: Double,
    val OrderNo: String,
    val OrderPayTime: String,
    val OrderStatus: Int,
    val OrderTime: String,
    val OrderType: Int,
    val PaidChargeSum: Double,
    val PayOrderID: Any,
    val PayType: Int,
    val PayTypeName: String,
    val PreSaleNo: Any,
    val PrecinctShortName: Any,
    val Remark: Any,
    val ShouldChargeDate: Any,
    val ThirdTransData: Any,
    val TransID: Any,
    val TransSerial: String,
    val UseDegrees: Double,
    val UserID: Int,
    val UserName: Any
):BaseCustomViewModel()
