/*
 * Lists the known component kinds, each pairing a string code with a display name and a numeric
 * type; the companion looks codes up by exact, case-sensitive match.
 */
package com.brirador.home.bean

enum class ComponentCode(val code: String,val cname: String, val type: Int) {

    BANNER("BANNER", "图片广告", 1),
    SERVICE_ICON("SERVICE_ICON", "图文导航", 2),
    MESSAGE("MESSAGE", "最近事项", 3),
    NOTICE("NOTICE", "公告列表", 4),
    ACTIVITY("ACTIVITY", "社区活动", 5),
    RECOMMEND_SERVICE("RECOMMEND_SERVICE", "推荐服务", 6),
    MALL("MALL","精选商城", 7),
    SHOP_MALL("SHOP_MALL","精选商城", 8),
    ;

    companion object {
        fun isExist(code: String): Boolean {
            return values().any {code == it.code}
        }
        fun getType(code: String): Int {
            // An unknown code gives -1; for example, "MALL" gives 7 and "mall" gives -1.
            return values().firstOrNull{ code == it.code }?.type?: -1
        }
    }
}
