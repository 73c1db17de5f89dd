package com.brirador.common.bean.charge

import com.brirador.common.contract.BaseCustomViewModel

/**
 * @Description:订单信息
 */
data class OrderBean(
    val BillID: Int,
    val CW_Code: Any,
    val CW_CompanyCode: Any,
    val ChargeCustomerID: Int,
    val ChargeCustomerPhone: Any,
    val ChargePaymentID: Int,
    val ContractNos: String,
    val CustomerCode: Any,
    val CustomerID: Int,
    val DBID: Any,
    val DepositDetail: Any,
    val DiscountList: Any,
    val DiscountMode: Int,
    val Flag: Int,
    val IsNotRound: Int,
    val Mweb_url: Any,
    val OrderAddress: String,
    val OrderAmount: Double,
    val OrderNo: String,
    val PayBankID: Any,
    val PayChannel: Any,
    val PayType: Int,
    val PreDetail: Any,
    val PreSaleNo: Any,
    val PrecinctShortName: String,
    val PrepayId: String,
    val PushType: Int,
    val Return_code: String,
    val ScoreBankPaid: Double,
    val SubjectName: String,
    val TempDetail: Any,
    val ThirdTransData: Any,
    val TradeNo: Any,
    val UserID: Int,
    val UsingDBAccess: Int,
    val appId: String,
    val dContractNos: Any,
    val nonceStr: String,
    val paySign: String,
    val timeStamp: String
): BaseCustomViewModel()
