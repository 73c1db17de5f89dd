/*
 * Stand-in for the vendor video cutter's bitmap helper, written from the callers (ThumbUtil): saves
 * a bitmap as a JPEG file.
 */
package com.tuya.smart.tuyasmart_videocutter.helper

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

fun Bitmap.writeToFile(path: String) {
    val file = File(path)
    file.parentFile?.mkdirs()
    FileOutputStream(file).use { compress(Bitmap.CompressFormat.JPEG, 90, it) }
}
