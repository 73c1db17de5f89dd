/*
 * Merges every editable light datapoint of an action into one light dialog page and emits it once
 * on _dpDialogBean. Slots 0 and 1 of colorMax and colorMin are filled per light type. colorCurrent
 * is either filled slot by slot for brightness and temperature or replaced by an array parsed from
 * the colour string. Temperature and colour types overwrite the content type, brightness sets it
 * only while unset, and a final fallback applies, so the result depends on list order.
 */
package com.tuya.smart.scene.device.datapoint

import com.tuya.smart.scene.business.util.ColorUtil
import com.tuya.smart.scene.business.util.PercentUtil
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.constant.LightType
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeLightBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean

suspend fun ActionDatapointListViewModel.showLightDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
    val dpDialogBean = ContentViewPagerBean()
    dpDialogBean.title = deviceActionDetailBean.functionName
    dpDialogBean.showFooter = true
    // This is a var because colour types replace the whole array, which discards any brightness or
    // temperature value written before that replacement.
    var colorCurrent = floatArrayOf(0f, 0f, 0f)
    val colorMax = intArrayOf(0, 0)
    val colorMin = intArrayOf(0, 0)
    // brightness range, narrowed by the brightness dp and reused by the old colour format
    var defaultMax = 255
    var defaultMin = 27
    deviceActionDetailBean.deviceActionDataList?.forEach { deviceActionData ->
        if (deviceActionData.editable) {
            var min = 0
            var max = 0
            deviceActionData.dpValueTypeData?.let {
                min = it.min
                max = it.max
            }
            when (deviceActionData.lightType) {
                LightType.LIGHT_TYPE_BRIGHT -> {
                    // Brightness alone yields the plain white page and never overrides a type
                    // already set by temperature or colour.
                    if (dpDialogBean.contentType == null) {
                        dpDialogBean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_B
                    }
                    // A max of 0 keeps 255, while defaultMin is still computed from the dp's own
                    // min and max.
                    defaultMax = if (max == 0) defaultMax else max
                    defaultMin = PercentUtil.percentToValueFromOne(1, min, max)
                    // With no current value, brightness starts at defaultMax, for example 255 when
                    // the dp max was 0.
                    colorCurrent[0] = deviceActionData.dpValueTypeData.currentValueKey?.toString()?.toFloat() ?: defaultMax.toFloat()
                    colorMax[0] = defaultMax
                    colorMin[0] = defaultMin
                }
                LightType.LIGHT_TYPE_TEMP -> {
                    dpDialogBean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_BAT
                    colorCurrent[1] = deviceActionData.dpValueTypeData.currentValueKey?.toString()?.toFloat() ?: min.toFloat()
                    colorMax[1] = max
                    colorMin[1] = min
                }
                LightType.LIGHT_TYPE_COLOR_NEW -> {
                    dpDialogBean.contentType = ContentTypeEnum.TYPE_LIGHT_COLOR_NEW
                    // A missing value is parsed from a fixed default string; slot 0 then spans
                    // 0..1000 and slot 1 spans 10..1000.
                    colorCurrent =
                        ColorUtil.stringToHSV(deviceActionData.dpValueTypeData.currentValueKey?.toString()?: "000003e803e8")
                    colorMax[0] = 1000
                    colorMax[1] = 1000
                    colorMin[0] = 0
                    colorMin[1] = 10
                }
                // Reads defaultMax and defaultMin as they stand now, so the brightness range
                // applies only if the brightness dp came earlier in the list; otherwise 255 and 27
                // are used.
                LightType.LIGHT_TYPE_COLOR_OLD -> {
                    dpDialogBean.contentType = ContentTypeEnum.TYPE_LIGHT_COLOR_OLD
                    colorCurrent =
                        ColorUtil.stringToHSV(deviceActionData.dpValueTypeData.currentValueKey?.toString()?: "ff00000000ffff")
                    colorMax[0] = 255
                    colorMax[1] = defaultMax
                    colorMin[0] = 0
                    colorMin[1] = defaultMin
                }
                else -> {}
            }
        }
    }
    val dpDialogLight = ContentTypeLightBean()
    dpDialogLight.colorCurrent = colorCurrent
    dpDialogLight.colorMax = colorMax
    dpDialogLight.colorMin = colorMin
    dpDialogBean.contentTypeViewBean = dpDialogLight
    // If no editable dp has a known light type, all arrays stay at zero and the page falls back to
    // the white brightness type.
    if (dpDialogBean.contentType == null) {
        dpDialogBean.contentType = ContentTypeEnum.TYPE_LIGHT_WHITE_B
    }
    if (dpDialogBean.contentTypeViewBean == null) return
    _dpDialogBean.emit(DpDialogBean(dpDialogBean, deviceActionDetailBean))
}
