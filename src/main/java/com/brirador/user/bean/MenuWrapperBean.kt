/*
 * Pairs a menu name with its list of home Data entries, plus two menu-type string constants.
 */
package com.brirador.user.bean

import com.brirador.common.bean.home.Data

data class MenuWrapperBean(
    val menuName: String,
    val menuList: List<Data>
) {
    companion object {
        const val CARD_MENU = "cardMenu"
        const val LIST_MENU = "listMenu"
    }
}
