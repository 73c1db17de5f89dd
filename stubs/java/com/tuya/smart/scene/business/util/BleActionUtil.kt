/*
 * Stand-in for the vendor's scene business library (not served): byte helpers of the Bluetooth
 * scene panel protocol.
 */
package com.tuya.smart.scene.business.util

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.util.zip.CRC32

object BleActionUtil {
    @JvmStatic
    fun byte2bytes(value: Byte, order: ByteOrder): ByteArray = byteArrayOf(value)

    @JvmStatic
    fun short2bytes(value: Short, order: ByteOrder): ByteArray =
        ByteBuffer.allocate(2).order(order).putShort(value).array()

    @JvmStatic
    fun int2bytes(value: Int, order: ByteOrder): ByteArray =
        ByteBuffer.allocate(4).order(order).putInt(value).array()

    @JvmStatic
    fun bytes2short(bytes: ByteArray, order: ByteOrder): Int = ByteBuffer.wrap(bytes).order(order).short.toInt()

    @JvmStatic
    fun bytes2int(bytes: ByteArray, order: ByteOrder): Int = ByteBuffer.wrap(bytes).order(order).int

    @JvmStatic
    fun getBytes(text: String, charset: Charset): ByteArray = text.toByteArray(charset)

    /** The byte arrays one after another. */
    @JvmStatic
    fun mergeByteList(list: List<ByteArray>): ByteArray {
        val out = ByteArray(list.sumOf { it.size })
        var at = 0
        for (bytes in list) {
            System.arraycopy(bytes, 0, out, at, bytes.size)
            at += bytes.size
        }
        return out
    }

    /** The scene id in a request: its length in the first byte, then the ASCII id. */
    @JvmStatic
    fun getSceneId(bytes: ByteArray): String {
        if (bytes.isEmpty()) return ""
        val length = bytes[0].toInt().coerceIn(0, bytes.size - 1)
        return String(bytes, 1, length, Charsets.US_ASCII)
    }

    @JvmStatic
    fun crc32Encode(bytes: ByteArray): Int {
        val crc = CRC32()
        crc.update(bytes)
        return crc.value.toInt()
    }
}
