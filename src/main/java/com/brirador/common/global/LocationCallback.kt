package com.brirador.common.global

import com.tencent.map.geolocation.TencentLocation

/**
 * Only onLocationCallback must be implemented; latitude and longitude arrive as strings,
 * with errorMsg set on failure.
 */
interface LocationCallback {
    /**
     * 获取到位置信息的回调
     */
    fun onLocationCallback(
            location: TencentLocation,
            latitude: String,
            longitude: String,
            errorMsg: String?
    )

    /**
     * 位置服务获取结果的回调
     */
    fun onStatusUpdate(
            name: String?,
            status: Int,
            desc: String?
    ) {

    }
}
