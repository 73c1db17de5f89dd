/*
 * Builds an execute reply payload: the success bytes, then the status-code bytes, then originData
 * appended as is; a null originData adds nothing.
 */
package com.tuya.smart.scene.home.tab

import com.tuya.smart.scene.business.util.BleActionUtil

class ExecuteResponse : BleActionResponse() {

    var originData: ByteArray? = null

    fun getParseResponse(): ByteArray {
        val receives = mutableListOf<ByteArray>()

        receives.add(getSuccess())
        receives.add(getStatusCode())
        originData?.let {
            receives.add(it)
        }
        return BleActionUtil.mergeByteList(receives)
    }
}
