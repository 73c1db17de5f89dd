package com.brirador.common.widget

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Hands the text that the scanner decoded to the page, under the key the page asked with.
 */
class ScanResultCallback(
    private val webAppInterface: WebAppInterface,
    private val key: String
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        // A cancelled or failed scan sends nothing to the page.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        // A result with no "result" string extra is dropped as well.
        val text = result.data?.getStringExtra("result") ?: return
        webAppInterface.callH5Js(type = key, value = text)
    }
}
