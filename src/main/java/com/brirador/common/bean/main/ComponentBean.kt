/*
 * Holds one component's style, ordering, selection-image and link-target settings as an immutable
 * value that also extends BaseCustomViewModel.
 */
package com.brirador.common.bean.main

import com.brirador.common.contract.BaseCustomViewModel

/**
 * Generated equals, hashCode and copy use only these constructor properties, not any state
 * inherited from BaseCustomViewModel; transferUrl is the only one with a default, so callers may
 * omit it.
 */
data class ComponentBean(
    val companyAppId: String,
    val componentId: Int,
    val htmlTransferUrl: String,
    val id: Int,
    val orderId: Int,
    val parentKey: String,
    val parentName: String,
    val pictureUrls: String,
    val selected: Int,
    val selectedUrl: String,
    val showFlag: Int,
    val styleCode: String,
    val styleName: String,
    val styleScope: Int,
    val styleValue: String,
    val unselectedUrl: String,
    val transferType: Int,
    val transferUrl: String = "",
    val originalAppletId: String
) : BaseCustomViewModel()
