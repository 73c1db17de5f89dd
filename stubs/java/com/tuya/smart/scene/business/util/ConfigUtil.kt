/*
 * Stand-in for the vendor's scene business library (not served): the app's configuration as the
 * scene screens read it: temperature unit, 12/24-hour clock, country, account region.
 */
package com.tuya.smart.scene.business.util

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.homepage.mask.GuideMaskLayer
import com.tuya.smart.homepage.mask.api.MaskContract
import com.tuya.smart.sdk.TuyaSdk
import com.tuya.smart.utils.TemperatureUtils

object ConfigUtil {
    const val TEMPER_CELSIUS = TemperatureUtils.TEMPER_CELSIUS
    const val TEMPER_FAHRENHEIT = TemperatureUtils.TEMPER_FAHRENHEIT
    const val TEMPER_CELSIUS_SIGN = TemperatureUtils.TEMPER_CELSIUS_SIGN
    const val TEMPER_FAHRENHEIT_SIGN = TemperatureUtils.TEMPER_FAHRENHEIT_SIGN

    /** Preference holding the user's temperature unit (TEMPER_CELSIUS or TEMPER_FAHRENHEIT). */
    const val KEY_TEMP_UNIT = "scene_temp_unit"

    /** The user's temperature unit, Celsius unless the user chose Fahrenheit. */
    @get:JvmName("tempUnitValue")
    val tempUnit: String
        get() = PreferencesUtil.getString(KEY_TEMP_UNIT) ?: TEMPER_CELSIUS

    @JvmStatic
    fun getTempUnit(): String = tempUnit

    @get:JvmName("tempUnitSignValue")
    val tempUnitSign: String
        get() = if (isFahrenheit) TEMPER_FAHRENHEIT_SIGN else TEMPER_CELSIUS_SIGN

    @JvmStatic
    fun getTempUnitSign(): String = tempUnitSign

    @get:JvmName("isFahrenheitValue")
    val isFahrenheit: Boolean
        get() = tempUnit == TEMPER_FAHRENHEIT

    @JvmStatic
    fun isFahrenheit(): Boolean = isFahrenheit

    @JvmStatic
    fun isCelsiusTempUnit(unit: String?): Boolean = unit == TEMPER_CELSIUS_SIGN || unit == "\u00b0C"

    @JvmStatic
    fun isFahrenheitTempUnit(unit: String?): Boolean = unit == TEMPER_FAHRENHEIT_SIGN || unit == "\u00b0F"

    @JvmStatic
    fun isTempUnit(unit: String?): Boolean = isCelsiusTempUnit(unit) || isFahrenheitTempUnit(unit)

    @JvmStatic
    fun isTime24Mode(context: Context): Boolean = DateFormat.is24HourFormat(context)

    @JvmStatic
    fun isForeignAccount(): Boolean = TuyaSdk.isForeignAccount()

    @JvmStatic
    fun isCountryChinese(): Boolean = !isForeignAccount()

    /** The country code of the account ("86" for accounts registered in China). */
    @JvmStatic
    fun getCountryCode(context: Context?): String = if (isForeignAccount()) "1" else "86"

    /** The app is an OEM app (built on the vendor's platform, not the vendor's own app). */
    @get:JvmName("isOemValue")
    val isOem: Boolean
        get() = true

    @JvmStatic
    fun isOem(): Boolean = isOem

    /** Only the family management entry is offered (no family switching in the title bar). */
    @JvmStatic
    fun showFamilyManageOnly(): Boolean = false

    /** Whether a message service needs a bound mobile number first; this app's accounts are phone accounts. */
    @JvmStatic
    fun isNeedToBindMobile(activity: Activity, serviceType: String?): Boolean = false

    /** The page of the mall for the URL (the app has no mall of its own, so the URL itself). */
    @JvmStatic
    fun getMallUrl(url: String?): String? = url

    /** Shows the page's guide masks (first priority first) over its activity. */
    @JvmStatic
    fun requestGuideMask(view: MaskContract.View) {
        val activity = view.activity() ?: return
        val guides = view.anchorViewMap().entries.sortedBy { it.value.ordinal }.map { it.key.build() }
        if (guides.isEmpty()) return
        val layer = GuideMaskLayer(activity, guides) { view.onGuideClicked(it) }
        view.onShowGuideMaskLayer(layer)
        layer.show()
    }
}
