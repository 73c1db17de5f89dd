/*
 * Turns each datapoint of a device action into one dialog page description and emits it on
 * _dpDialogBean, in list order, with one emission per datapoint that is editable and not RAW.
 * VALUE datapoints become a countdown page, in one of two variants chosen by dpValueType, or else
 * a seek bar whose unit and type follow temperature and percent rules. Every other type becomes a
 * single-choice list built from the enum data. Being a suspend extension, the loop suspends at
 * each emit before building the next page.
 */
package com.tuya.smart.scene.device.datapoint

import android.text.TextUtils
import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.device.datapointdetail.DeviceActionDetailBean
import com.tuya.smart.scene.device.datapointdetail.DpDialogBean
import com.tuya.smart.scene.model.constant.DatapointType
import com.tuya.smart.scene.model.constant.DeviceDpValueType
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeCountDownBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean
import com.tuya.smart.utils.TemperatureUtils

suspend fun ActionDatapointListViewModel.showCommonDpDialog(deviceActionDetailBean: DeviceActionDetailBean) {
    // A null list emits nothing; return@forEach below skips only the current datapoint, not the
    // rest.
    deviceActionDetailBean.deviceActionDataList?.forEach { deviceActionData ->
        if (!deviceActionData.editable
            || deviceActionData.datapointType == DatapointType.DATAPOINT_TYPE_RAW
        ) {
            return@forEach
        }
        val contentViewPagerBean = ContentViewPagerBean()
        contentViewPagerBean.title = deviceActionData.dpName
        contentViewPagerBean.showFooter = true
        // Only VALUE goes to the numeric branch; every other type that was not skipped above falls
        // to the single-choice branch.
        when {
            deviceActionData.datapointType
                    == DatapointType.DATAPOINT_TYPE_VALUE -> {
                when (deviceActionData.dpValueType) {
                    // COUNTDOWN and COUNTDOWN_1 fill identical fields from the same range and
                    // differ only in the content type, TYPE_COUNT_DOWN versus TYPE_COUNT_DOWN_HM.
                    DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN -> {
                        contentViewPagerBean.contentType = ContentTypeEnum.TYPE_COUNT_DOWN
                        val dpDialogCountDown = ContentTypeCountDownBean()
                        contentViewPagerBean.contentTypeViewBean = dpDialogCountDown
                        // max min
                        dpDialogCountDown.maxTime =
                            deviceActionData.dpValueTypeData.max
                        dpDialogCountDown.minTime =
                            deviceActionData.dpValueTypeData.min
                        // The current value goes through toString().toInt(), so a non-integer
                        // string such as "1.5" throws NumberFormatException and ends the whole
                        // loop; a null value starts at the minimum.
                        dpDialogCountDown.time =
                            deviceActionData.dpValueTypeData.currentValueKey?.toString()
                                ?.toInt() ?: deviceActionData.dpValueTypeData.min
                        dpDialogCountDown.needStartCounting = false
                    }
                    DeviceDpValueType.DP_VALUE_TYPE_COUNTDOWN_1 -> {
                        contentViewPagerBean.contentType = ContentTypeEnum.TYPE_COUNT_DOWN_HM
                        val dpDialogCountDown = ContentTypeCountDownBean()
                        contentViewPagerBean.contentTypeViewBean = dpDialogCountDown
                        // max min
                        dpDialogCountDown.maxTime =
                            deviceActionData.dpValueTypeData.max
                        dpDialogCountDown.minTime =
                            deviceActionData.dpValueTypeData.min
                        // Same parse rule as the countdown above: "300" gives 300, and null gives
                        // min.
                        dpDialogCountDown.time =
                            deviceActionData.dpValueTypeData.currentValueKey?.toString()
                                ?.toInt() ?: deviceActionData.dpValueTypeData.min
                        dpDialogCountDown.needStartCounting = false
                    }
                    else -> {
                        // Any other numeric value type, including PERCENT and PERCENT_1, is shown
                        // as a seek bar.
                        contentViewPagerBean.contentType = ContentTypeEnum.TYPE_SEEKBAR
                        val contentTypeSeekBar = ContentTypeSeekBarBean()
                        contentViewPagerBean.contentTypeViewBean = contentTypeSeekBar
                        // Step and scale are copied unchanged, and the seek bar gets the raw
                        // integer range and current value alongside them.
                        contentTypeSeekBar.step =
                            deviceActionData.dpValueTypeData.step
                        contentTypeSeekBar.scale =
                            deviceActionData.dpValueTypeData.scale

                        // Falls back to min when there is no current value, so a dp with range
                        // 10..90 and no value starts the bar at 10.
                        contentTypeSeekBar.current =
                            deviceActionData.dpValueTypeData.currentValueKey?.toString()
                                ?.toInt() ?: deviceActionData.dpValueTypeData.min
                        contentTypeSeekBar.max =
                            deviceActionData.dpValueTypeData.max
                        contentTypeSeekBar.min =
                            deviceActionData.dpValueTypeData.min
                        // temperature dps in a unit other than the configured one get converted
                        when {
                            (TextUtils.equals(
                                deviceActionData.dpValueTypeData.unit,
                                TemperatureUtils.TEMPER_FAHRENHEIT_SIGN
                            )
                                    || TextUtils.equals(
                                deviceActionData.dpValueTypeData.unit,
                                TemperatureUtils.TEMPER_CELSIUS_SIGN
                            ))
                                    && !TextUtils.equals(
                                deviceActionData.dpValueTypeData.unit,
                                ConfigUtil.getTempUnitSign()
                            ) -> {
                                // Example: the unit is the Fahrenheit sign while the configured
                                // sign is Celsius, so the bar shows Fahrenheit with Celsius as
                                // targetUnit; when both signs match, this branch is skipped and
                                // the percent checks below decide.
                                contentTypeSeekBar.type = 0
                                contentTypeSeekBar.unit =
                                    deviceActionData.dpValueTypeData.unit
                                contentTypeSeekBar.targetUnit = ConfigUtil.getTempUnitSign()
                            }
                            // Percent types get their own type codes and no unit; unit is set only
                            // in the temperature branch and the fallback branch.
                            deviceActionData.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_PERCENT -> {
                                contentTypeSeekBar.type = 2
                            }
                            deviceActionData.dpValueType == DeviceDpValueType.DP_VALUE_TYPE_PERCENT_1 -> {
                                contentTypeSeekBar.type = 3
                            }
                            else -> {
                                // Plain numeric dps show their own unit with no target, and so do
                                // temperature dps already in the configured unit unless they are
                                // percent types.
                                contentTypeSeekBar.type = 0
                                contentTypeSeekBar.unit =
                                    deviceActionData.dpValueTypeData.unit
                            }
                        }
                    }
                }
            }
            else -> {
                // Enum values become the items in their stored order, and currentIndex marks the
                // preselected one.
                contentViewPagerBean.contentType = ContentTypeEnum.TYPE_SINGLECHOOSE
                val dpDialogSingleChoose = ContentTypeSingleChooseBean()
                contentViewPagerBean.contentTypeViewBean = dpDialogSingleChoose
                dpDialogSingleChoose.items = deviceActionData.dpEnumTypeData.value.toTypedArray()
                dpDialogSingleChoose.chooseItem =
                    deviceActionData.dpEnumTypeData.currentIndex
            }
        }
        if (contentViewPagerBean.contentTypeViewBean == null) return@forEach
        // Each page is emitted with the whole detail bean attached, so several editable dps of one
        // action produce several emissions that share that bean.
        _dpDialogBean.emit(
            DpDialogBean(
                contentViewPagerBean = contentViewPagerBean,
                deviceActionDetailBean = deviceActionDetailBean
            )
        )
    }
}
