package com.brirador.home.bean

/**
 * Holds one entry's app identifiers, icon and transfer settings; the flag and type fields are
 * plain Ints with no meaning assigned here.
 */
data class Test(
        val appId: String,
        val companyAppId: String,
        val iconFullUrl: String,
        val iconSize: Int,
        val iconUrl: String,
        val name: String,
        val needAuthFlag: Int,
        val orderId: Int,
        val originalAppletId: String,
        val transferApplet: Int,
        val transferFullUrl: String,
        val transferType: Int,
        val transferUrl: String
)
