/*
 * Route path constants for activities, grouped by module. Each group prefixes its page names with
 * a private segment, so every path has the form "/group/Page". TuYa and TuYaCommunity declare
 * constants with the same names but different prefixes, so the object that is referenced decides
 * the path.
 */
package com.brirador.common.router

object RouterActivityPath {

    object Main {
        private const val MAIN = "/main"

        /** 主页 */
        const val PAGER_MAIN = "$MAIN/Main"
    }

    object Home {
        private const val HOME = "/home"

        /** 城市列表 */
        const val PAGER_CITY_SELECT = "$HOME/CitySelect"

        /** 服务页 */
        const val PAGER_SERVICE_MENU = "$HOME/ServiceMenu"
    }

    object User {
        private const val USER = "/user"

        /** 登录 */
        const val PAGER_LOGIN = "$USER/Login"

        /** 关于 */
        const val PAGER_ABOUT = "$USER/About"
    }

    object Charge {
        private const val CHARGE = "/charge"

        /** 账单信息 */
        const val PAGER_BILL = "$CHARGE/Bill"

    }

    object TuYa {
        private const val TUYA = "/tuya"

        /** 涂鸦主页 */
        const val PAGER_TUYA_HOME = "$TUYA/TuYaHome"

        /** 涂鸦公共 */
        const val PAGER_TUYA_COMMUNITY_PUBIIC = "$TUYA/TuYaCommunityPublic"

        /** 涂鸦社区主页 */
        const val PAGER_TUYA_COMMUNITY_HOME = "$TUYA/TuYaCommunityHome"
    }

    object TuYaCommunity {

        private const val COMMUNITY = "/community"

        /** 涂鸦公共 */
        const val PAGER_TUYA_COMMUNITY_PUBIIC = "$COMMUNITY/TuYaCommunityPublic"

        /** 涂鸦社区主页 */
        const val PAGER_TUYA_COMMUNITY_HOME = "$COMMUNITY/TuYaCommunityHome"

    }

    object Hik {

        private const val HIK = "/hik"

        /** 海康威视主页 */
        const val PAGER_HIK_PUBLIC = "$HIK/hik_public"

    }
}
