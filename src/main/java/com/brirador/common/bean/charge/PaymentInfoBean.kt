/*
 * Holds one charge payment's contract number, amount, subject, project and address as an immutable
 * value; Serializable lets it be written out whole.
 */
package com.brirador.common.bean.charge

import java.io.Serializable

data class PaymentInfoBean(
    val contractNo: String,     // 合同编号
    val payAmount: String,      // 实际交费
    val subject: String,        // 订单费用名称
    val precinctShortName: String,  // 项目短名称
    val orderAddress: String,       // 订单的合同房屋地址
    val precinctId: Int,
    val url: String
) : Serializable
