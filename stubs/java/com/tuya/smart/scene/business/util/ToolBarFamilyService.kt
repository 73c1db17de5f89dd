/*
 * Stand-in for the vendor's scene business library (not served): what the scene tab's title bar
 * shows: the current home's name (this app always shows it), told to an observer as it registers.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver

object ToolBarFamilyService {
    fun isToolbarShowFamilyName(): Boolean = true

    fun registerFamilyUpdateToolBarObserver(observer: OnFamilyUpdateToolBarObserver) {
        observer.onUpdate(isToolbarShowFamilyName())
    }
}
