/*
 * Stand-in for the vendor's scene business library (not served): a room of the home (id and name),
 * as the device choice groups devices.
 */
package com.tuya.smart.scene.business.util

data class RoomData(val roomId: Long, val roomName: String)
