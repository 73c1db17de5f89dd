/*
 * Immutable data class holding a precinct's call and phone strings, short name and three Boolean
 * flags; it extends BaseCustomViewModel.
 */
package com.brirador.common.bean.home

import com.brirador.common.contract.BaseCustomViewModel

data class PrecinctServiceBean(
    val ActivityOnTime: Boolean,
    val CompanyCall: String,
    val ContactPhone: String,
    val PrecinctShortName: String,
    val ServiceCall: String,
    val ServiceCallLogo: String,
    val needLimit: Boolean,
    val useReportConfig: Boolean
) : BaseCustomViewModel()
