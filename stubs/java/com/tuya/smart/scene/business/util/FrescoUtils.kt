/*
 * Stand-in for the vendor's scene business library (not served): loads an image (from the app's
 * resources or a local file) as a bitmap off the main thread and hands it back on the main thread;
 * an image that can't be loaded reaches the failure callback.
 */
package com.tuya.smart.scene.business.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

object FrescoUtils {
    private val worker = Executors.newSingleThreadExecutor { r -> Thread(r, "scene-image").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun downloadCachedBitmap(context: Context, url: String, success: (Bitmap) -> Unit, failure: () -> Unit) {
        worker.execute {
            val bitmap = try {
                context.contentResolver.openInputStream(Uri.parse(url))?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            main.post { if (bitmap != null) success(bitmap) else failure() }
        }
    }
}
