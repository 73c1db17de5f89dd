/*
 * One hook takes a touch event and an optional view and returns a Boolean.
 */
package com.tuya.smart.scene.device.datapoint.detail

import android.view.MotionEvent
import android.view.View

/**
 * 由宿主 Activity 转发触摸事件
 */
interface DeviceValueTypeFragmentBridge {
    fun dispatchTouchFromActivity(ev: MotionEvent, v: View?): Boolean
}
