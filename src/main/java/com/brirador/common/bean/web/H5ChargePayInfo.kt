/*
 * Pairs the charge query Data with a Head, which uses Head's default codes when omitted.
 */
package com.brirador.common.bean.web

data class H5ChargePayInfo(

    val Data: Data,
    val Head: Head = Head()
)
