/*
 * Stand-in for the vendor's scene business library (not served): one packet exchanged with a
 * Bluetooth scene panel.
 */
package com.tuya.smart.scene.business.util

data class BleIotData(
    var actionType: Int,
    var data: List<Byte>,
    var subCmd: Int,
    var packetMaxSize: Int
)
