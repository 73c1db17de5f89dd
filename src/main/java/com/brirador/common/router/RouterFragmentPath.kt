/*
 * Route path constants for fragments, built the same way as the activity paths, as "/group/Page".
 */
package com.brirador.common.router

object RouterFragmentPath {

    object Home {

        private const val HOME = "/home"

        /** 主页 */
        const val PAGER_HOME = "$HOME/Home"
    }

    object User {

        private const val USER = "/user"

        /** 个人中心 */
        const val PAGER_PERSONAL_CENTER = "$USER/PersonalCenter"
    }

    object Tuya {

        private const val TUYA = "/tuya"

        /** 复用的碎片页面*/
        const val PAGER_HOME = "$TUYA/Home"
    }
}
