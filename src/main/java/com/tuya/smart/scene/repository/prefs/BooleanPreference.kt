/*
 * Acts as a property delegate that reads and writes one boolean under the fixed key name, whatever
 * the property itself is called. When isGlobal is set, it uses the global security preference
 * store; otherwise it uses the ordinary preference utility.
 */
package com.tuya.smart.scene.repository.prefs

import com.tuya.smart.android.base.utils.PreferencesUtil
import com.tuya.smart.android.sec.storage.TYSecurityPreferenceGlobalUtil

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanPreference(
    private val name: String,
    private val defaultValue: Boolean,
    private val isGlobal: Boolean = false
) : ReadWriteProperty<Any, Boolean> {

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        if (isGlobal) {
            TYSecurityPreferenceGlobalUtil.set(name, value)
        } else {
            PreferencesUtil.set(name, value)
        }
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
        return if (isGlobal) {
            // defaultValue is not passed on this branch, so the store's own result for a missing
            // key applies.
            TYSecurityPreferenceGlobalUtil.getBoolean(name)
        } else {
            PreferencesUtil.getBoolean(name, defaultValue)
        }
    }
}
