/*
 * Extracts thumbCount frames from a video on a background thread, scales each to one eighth size,
 * writes it under the external cache directory and passes its path and index to the callback. The
 * shared MediaMetadataRetriever is only touched inside blocks synchronized on this instance, so
 * release cannot free it mid-frame; after release it is null and the loop ends.
 */
package com.tuya.smart.tuyasmart_videocutter.helper

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever

class ThumbUtil(private val context: Context) {
    private var mMetadataRetriever: MediaMetadataRetriever? = MediaMetadataRetriever()
    private var mThread: Thread? = null
    fun getThumb(mediaPath: String, thumbGap: Int, thumbCount: Int, callback: (path: String?, position: Int) -> Unit) {
        val runnable = Runnable {
            var bitmap: Bitmap
            synchronized(this@ThumbUtil) { mMetadataRetriever?.setDataSource(mediaPath) }
            var millSec = 0L

            for (i in 0 until thumbCount) {
                synchronized(this@ThumbUtil) { mMetadataRetriever?.let { retriever ->
                    val it: Bitmap = retriever.getFrameAtTime(millSec) ?: return@Runnable
                    bitmap = Bitmap.createScaledBitmap(it, it.width / 8, it.height / 8, false)
                    it.recycle()
                    context.externalCacheDir?.let { path ->
                        val thumb = "${path.absolutePath}thumbnail_$i"
                        bitmap.writeToFile(thumb)
                        callback(thumb, i)
                    }

                    // frame time is given in microseconds
                    millSec += (thumbGap.toLong() * 1000)

                } ?: return@Runnable }
            }
        }

        mThread = Thread(runnable).apply {
            start()
        }
    }

    fun release() {
        synchronized(this) {
            mMetadataRetriever?.release()
            mMetadataRetriever = null
        }
    }
}
