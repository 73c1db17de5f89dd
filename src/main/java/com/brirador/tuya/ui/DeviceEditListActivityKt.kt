/*
 * Opens the device management screen from any Context by starting DeviceEditListActivity.
 */
@file:JvmName("DeviceEditListActivityKt")

package com.brirador.tuya.ui

import android.content.Context
import android.content.Intent

fun startDeviceEditListActivity(context: Context) {
    val intent = Intent(context, DeviceEditListActivity::class.java)
    context.startActivity(intent)
}
