/*
 * Holds one banner item's image url, which is empty by default.
 */
package com.brirador.core.ui.widget.banner.core

data class BannerMo(
    val url: String = ""
)
