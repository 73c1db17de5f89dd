/*
 * Receives WeatherData emissions and copies the value data into the fragment's seek bar and its
 * value, range and unit labels, then passes the data's operators to the adapter. Temperature units
 * take their own path: the seek bar's unit becomes a Celsius or Fahrenheit sign, and a temp unit
 * saved on the view model's scene condition decides which labels are formatted and how. Any other
 * unit is shown as raw numbers with the unit text appended. Each emission reads the fragment's
 * binding and view model directly.
 */
package com.tuya.samrt.scene.condition.weather.detail

import com.tuya.smart.scene.business.util.ConfigUtil
import com.tuya.smart.scene.business.util.TempUtil
import com.tuya.smart.scene.model.condition.WeatherData
import kotlinx.coroutines.flow.FlowCollector

class WeatherValueCollector(private val fragment: WeatherValueFragment, private val adapter: WeatherValueAdapter) :
    FlowCollector<WeatherData?> {

    override suspend fun emit(value: WeatherData?) {
        // Both the emitted value and its valueData must be non-null; otherwise no view changes and
        // the operator list is not resubmitted.
        value?.valueData?.apply {
            // Here this@apply is the value data, while unqualified names such as step, unit and
            // targetUnit resolve to the seek bar.
            fragment.binding.sbWeatherValue.apply seekBar@{
                progressType = 0
                step = this@apply.step
                unit = this@apply.unit
                min = this@apply.min
                max = this@apply.max
                // The bounds and step are assigned first, so the progress is set against this
                // data's range.
                setProgress(this@apply.value, false)
                if (ConfigUtil.isTempUnit(this@apply.unit)) {
                    // A temperature unit saved on the scene condition takes precedence over the data point's unit
                    val tempUnit =
                        fragment.viewModel.weatherData.value?.sceneCondition?.extraInfo?.tempUnit
                    // Whether a saved temp unit exists picks the branch; its absence falls back to
                    // the data point's own unit.
                    if (tempUnit != null) {
                        // A saved Celsius unit formats the value and range through TempUtil from
                        // Celsius, while the unit label and targetUnit follow
                        // ConfigUtil.getTempUnitSign().
                        if (ConfigUtil.TEMPER_CELSIUS == tempUnit) {
                            unit = ConfigUtil.TEMPER_CELSIUS_SIGN
                            fragment.binding.tvValue.text =
                                TempUtil.commonDpUnitFormat(this@apply.value.toString(), 0, ConfigUtil.TEMPER_CELSIUS_SIGN)
                            targetUnit = ConfigUtil.getTempUnitSign()
                            fragment.binding.tvRangeStart.text =
                                TempUtil.commonDpUnitFormat(this@apply.min.toString(), 0, ConfigUtil.TEMPER_CELSIUS_SIGN, true)
                            fragment.binding.tvRangeEnd.text =
                                TempUtil.commonDpUnitFormat(this@apply.max.toString(), 0, ConfigUtil.TEMPER_CELSIUS_SIGN, true)
                            fragment.binding.tvValueUnit.text = ConfigUtil.getTempUnitSign()
                        } else {
                            // Any saved unit other than Celsius is treated as Fahrenheit and shown
                            // unformatted, e.g. min 32 gives "32" plus the Fahrenheit sign.
                            unit = ConfigUtil.TEMPER_FAHRENHEIT_SIGN
                            fragment.binding.tvValue.text = this@apply.value.toString()
                            targetUnit = ConfigUtil.TEMPER_FAHRENHEIT_SIGN
                            fragment.binding.tvRangeStart.text = "${this@apply.min}${ConfigUtil.TEMPER_FAHRENHEIT_SIGN}"
                            fragment.binding.tvRangeEnd.text = "${this@apply.max}${ConfigUtil.TEMPER_FAHRENHEIT_SIGN}"
                            fragment.binding.tvValueUnit.text = ConfigUtil.TEMPER_FAHRENHEIT_SIGN
                        }
                    } else {
                        // If neither check matches, the seek bar keeps the raw unit assigned
                        // above.
                        if (ConfigUtil.isCelsiusTempUnit(this@apply.unit)) {
                            unit = ConfigUtil.TEMPER_CELSIUS_SIGN
                        } else if (ConfigUtil.isFahrenheitTempUnit(this@apply.unit)) {
                            unit = ConfigUtil.TEMPER_FAHRENHEIT_SIGN
                        }
                        // Formatting passes the data point's original unit, not the normalized
                        // seek bar unit.
                        fragment.binding.tvValue.text =
                            TempUtil.commonDpUnitFormat(this@apply.value.toString(), 0, this@apply.unit)
                        targetUnit = ConfigUtil.getTempUnitSign()
                        fragment.binding.tvRangeStart.text =
                            TempUtil.commonDpUnitFormat(this@apply.min.toString(), 0, this@apply.unit, true)
                        fragment.binding.tvRangeEnd.text =
                            TempUtil.commonDpUnitFormat(this@apply.max.toString(), 0, this@apply.unit, true)
                        fragment.binding.tvValueUnit.text = ConfigUtil.getTempUnitSign()
                    }
                    // Only the temperature path makes the value label non-focusable; the other
                    // path leaves its focusability unchanged.
                    fragment.binding.tvValue.isFocusable = false
                } else {
                    // For example, min 0 with unit "%" shows "0%" as the range start.
                    fragment.binding.tvValue.text = this@apply.value.toString()
                    fragment.binding.tvRangeStart.text = "${this@apply.min}${this@apply.unit}"
                    fragment.binding.tvRangeEnd.text = "${this@apply.max}${this@apply.unit}"
                    fragment.binding.tvValueUnit.text = this@apply.unit
                }
            }
            // Operators are submitted in the same emission, after the seek bar is configured.
            adapter.submitList(operators)
        }
    }
}
