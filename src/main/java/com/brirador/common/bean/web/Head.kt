/*
 * Carries two header code strings, each defaulting to a fixed constant.
 */
package com.brirador.common.bean.web

data class Head(
    val NWCode: String = "o2oapp",
    val NWPartner: String = "000001"
)
