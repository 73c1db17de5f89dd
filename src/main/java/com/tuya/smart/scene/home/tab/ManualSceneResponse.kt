/*
 * Serializes a manual-scene list reply: the base success and status bytes, a refresh byte and a
 * signature, then each scene as a length-prefixed id and name. getParseResponse fixes that field
 * order, and ManualScene supplies each scene's encoded fields and their lengths.
 */
package com.tuya.smart.scene.home.tab

import com.tuya.smart.scene.business.util.BleActionUtil
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

class ManualSceneResponse : BleActionResponse() {

    var sceneList: List<ManualScene>? = null
    @get:JvmName("refreshByte") @set:JvmName("refreshByte")
    var refresh: Byte = 0
    @get:JvmName("signatureInt") @set:JvmName("signatureInt")
    var signature: Int = 0


    fun getRefresh(): ByteArray {
        return BleActionUtil.byte2bytes(refresh, ByteOrder.BIG_ENDIAN)
    }

    fun setRefresh(refresh: Int) {
        this.refresh = refresh.toByte()
    }


    fun getSignature(): ByteArray {
        return BleActionUtil.int2bytes(signature, ByteOrder.BIG_ENDIAN)
    }

    fun setSignature(signature: Int) {
        this.signature = signature
    }

    fun getParseResponse(): ByteArray {
        val receives = mutableListOf<ByteArray>()

        receives.add(getSuccess())
        receives.add(getStatusCode())
        receives.add(getRefresh())
        receives.add(getSignature())

        // A null sceneList yields only the header; each scene adds a one-byte id length, the ASCII
        // id, a big-endian short name length, then the UTF-16LE name.
        sceneList?.forEach {
            receives.add(it.getIdSize())
            receives.add(it.getId())
            receives.add(it.getNameSize())
            receives.add(it.getName())
        }
        return BleActionUtil.mergeByteList(receives)
    }

    class ManualScene {
        @get:JvmName("idString") @set:JvmName("idString")
        var id: String? = null
        @get:JvmName("nameString") @set:JvmName("nameString")
        var name: String? = null

        fun getId(): ByteArray {
            // Throws NullPointerException when id is null, which aborts the whole
            // getParseResponse.
            return BleActionUtil.getBytes(id!!, StandardCharsets.US_ASCII)
        }

        fun getIdSize(): ByteArray {
            // The length is cast to a byte, so an id of 200 bytes is written as -56.
            return BleActionUtil.byte2bytes(getId().size.toByte(), ByteOrder.BIG_ENDIAN)
        }

        fun setId(id: String?) {
            this.id = id
        }

        fun getName(): ByteArray {
            return BleActionUtil.getBytes(name!!, StandardCharsets.UTF_16LE)
        }

        /**
         * The length is the encoded byte count, not the character count, so a two-character name
         * gives 4.
         */
        fun getNameSize(): ByteArray {
            return BleActionUtil.short2bytes(getName().size.toShort(), ByteOrder.BIG_ENDIAN)
        }

        fun setName(name: String?) {
            this.name = name
        }
    }
}
