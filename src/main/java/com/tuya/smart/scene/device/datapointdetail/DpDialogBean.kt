/*
 * Holds a device action detail with an optional view pager content bean and an optional common
 * back content bean, which defaults to null.
 */
package com.tuya.smart.scene.device.datapointdetail

import com.tuya.smart.uispecs.component.dialog.bean.ContentCommonBackBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

data class DpDialogBean(
    var contentViewPagerBean: ContentViewPagerBean?,
    var deviceActionDetailBean: DeviceActionDetailBean,
    var contentCommonBackBean: ContentCommonBackBean? = null
)
