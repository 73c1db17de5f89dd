/*
 * Declares a single hook taking a MotionEvent and an optional View, returning Boolean.
 */
package com.tuya.samrt.scene.condition.weather.detail

import android.view.MotionEvent
import android.view.View

/**
 * 由宿主 Activity 转发触摸事件
 */
interface WeatherValueTypeFragmentBridge {
    fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean
}
