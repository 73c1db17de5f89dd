/*
 * Stand-in for the vendor's scene business library (not served): data point values as text: scaled
 * by 10^scale, temperatures converted to the user's unit, with the unit.
 */
package com.tuya.smart.scene.business.util

import java.math.BigDecimal
import java.math.RoundingMode

object TempUtil {
    /**
     * The raw value divided by 10^scale, in the user's temperature unit when the unit is a
     * temperature; with the unit appended unless isRange (range ends show the bare number).
     */
    @JvmStatic
    @JvmOverloads
    fun commonDpUnitFormat(value: String, scale: Int, unit: String?, isRange: Boolean = false): String {
        val number = value.toBigDecimalOrNull() ?: return value
        var shown = number.movePointLeft(scale)
        var shownUnit = unit ?: ""
        if (ConfigUtil.isTempUnit(unit) && unit != ConfigUtil.getTempUnitSign()) {
            shown = convert(shown, unit)
            shownUnit = ConfigUtil.getTempUnitSign()
        }
        val text = shown.setScale(scale, RoundingMode.HALF_UP).toPlainString()
        return if (isRange) text else text + shownUnit
    }

    /** The raw value (scaled) in the unit, converted to the target unit, as text with the scale's decimals. */
    @JvmStatic
    fun showOriginToTransfer(unit: String?, targetUnit: String?, value: String, scale: Int): String {
        var shown = (value.toBigDecimalOrNull() ?: BigDecimal.ZERO).movePointLeft(scale)
        if (ConfigUtil.isTempUnit(unit) && ConfigUtil.isTempUnit(targetUnit) && unit != targetUnit) {
            shown = convert(shown, unit)
        }
        return shown.setScale(scale, RoundingMode.HALF_UP).toPlainString()
    }

    private fun convert(value: BigDecimal, fromUnit: String?): BigDecimal =
        if (ConfigUtil.isCelsiusTempUnit(fromUnit)) {
            value.multiply(BigDecimal("1.8")).add(BigDecimal(32))
        } else {
            value.subtract(BigDecimal(32)).divide(BigDecimal("1.8"), 4, RoundingMode.HALF_UP)
        }
}
