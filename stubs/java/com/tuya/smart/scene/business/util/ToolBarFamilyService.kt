/*
 * Stand-in for the vendor's scene business library (not served): what the scene tab's title bar
 * shows: the current home's name (this app always shows it), and who wants to know when that
 * changes.
 */
package com.tuya.smart.scene.business.util

import com.tuya.smart.commonbiz.api.family.OnFamilyUpdateToolBarObserver
import java.util.concurrent.CopyOnWriteArrayList

object ToolBarFamilyService {
    private val observers = CopyOnWriteArrayList<OnFamilyUpdateToolBarObserver>()

    fun isToolbarShowFamilyName(): Boolean = true

    fun registerFamilyUpdateToolBarObserver(observer: OnFamilyUpdateToolBarObserver) {
        if (!observers.contains(observer)) observers.add(observer)
        observer.onUpdate(isToolbarShowFamilyName())
    }

    fun unregisterFamilyUpdateToolBarObserver(observer: OnFamilyUpdateToolBarObserver) {
        observers.remove(observer)
    }
}
