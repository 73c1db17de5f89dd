/*
 * Pairs a mobile phone number with its SMS code and three flags.
 */
package com.brirador.common.bean.user

data class VerifyBean(
    val ActivityOnTime: Boolean,
    val MobilePhone: String,
    val SMSCode: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean,
)
