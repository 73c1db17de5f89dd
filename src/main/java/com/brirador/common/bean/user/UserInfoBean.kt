/*
 * Holds one user's profile as read-only properties, including a list of Flow entries, and extends
 * BaseCustomViewModel so it fits where that type is expected.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Counts and IDs are typed Double, so whole numbers arrive with a fractional type.
 */
data class UserInfoBean(
    val Account: String,
    val ActivityOnTime: Boolean,
    val Birthday: String,
    val CompanyCall: String,
    val ComplaintCount: Double,
    val CustomerID: Double,
    val ExpressOrderCount: Double,
    val Flows: List<Flow>,
    val LogoUrl: String,
    val MaintenanceCount: Double,
    val MobilePhone: String,
    val NickName: String,
    val OwnerID: Double,
    val OwnerName: String,
    val PraiseCount: Double,
    val PrecinctID: Double,
    val PrecinctName: String,
    val ServiceCall: String,
    val ServiceCallLogo: String,
    val SexName: String,
    val Status: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : BaseCustomViewModel()
