/*
 * Maps each agreement kind to its display title and the server Type id that selects its link.
 */
package com.brirador.common.bean

/**
 * @Description 隐私政策、用户协议、服务说明Type（需要请求接口动态加载Url）
 */
enum class AgreementType(val cname: String, val typeId: Int) {
    USER_AGREEMENT("用户服务协议", 1),
    PRIVACY_POLICY("用户隐私政策", 5),
    SHOP_AGREEMENT("商城服务协议", 9),

    SERVICE_DESC("服务说明", 2),
}
