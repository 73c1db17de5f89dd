/*
 * Holds a success flag and a status code for a BLE action reply and turns each into big-endian
 * bytes through BleActionUtil, which subclasses concatenate into a payload.
 */
package com.tuya.smart.scene.home.tab

import com.tuya.smart.scene.business.util.BleActionUtil
import java.nio.ByteOrder

open class BleActionResponse {
    /**
     * The renamed JVM accessors free the name getSuccess for the byte-array getter, avoiding a
     * signature clash.
     */
    @get:JvmName("successByte") @set:JvmName("successByte")
    var success: Byte = 0
    @get:JvmName("statusCodeInt") @set:JvmName("statusCodeInt")
    var statusCode: Int = 0

    fun getSuccess(): ByteArray {
        return BleActionUtil.byte2bytes(success, ByteOrder.BIG_ENDIAN)
    }

    /**
     * toByte keeps only the low eight bits, so 255 becomes -1 and 256 becomes 0.
     */
    fun setSuccess(success: Int) {
        this.success = success.toByte()
    }

    fun getStatusCode(): ByteArray {
        return BleActionUtil.int2bytes(statusCode, ByteOrder.BIG_ENDIAN)
    }

    fun setStatusCode(statusCode: Int) {
        this.statusCode = statusCode
    }

    companion object {

        const val STATUS_SUCCESS = 0
        const val STATUS_FAILURE = 1
        const val STATUS_UNSUPPORTED_VERSION = 2
        const val STATUS_HOME_NOT_MATCHED = 3
        const val STATUS_SCENE_NOT_EXIST = 4
        const val STATUS_DEVICE_NOT_FOUND = 5
        const val STATUS_DEVICES_ALL_OFFLINE = 6
        const val STATUS_EXECUTE_FAILURE = 7
    }
}
