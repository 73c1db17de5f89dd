/*
 * Splits a string of the form url@key into a two-element array of [url, key]. A null value, an
 * invalid URL or a string without "@" leaves both entries null.
 */
package com.tuya.smart.ipc.camera.cloudtool.extension

import android.webkit.URLUtil

/**
 * 把url解析为真正的url和密钥
 */
fun String?.encryptInfo(): Array<String?> {
    val result = arrayOfNulls<String?>(2)
    if (this == null) return result
    //按最后一个@拆分出url和密钥
    if (!URLUtil.isValidUrl(this) || !this.contains("@")) return result

    val lastIndexOf = this.lastIndexOf("@")
    try {
        result[0] = this.substring(0, lastIndexOf)
        result[1] = this.substring(lastIndexOf + 1)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
