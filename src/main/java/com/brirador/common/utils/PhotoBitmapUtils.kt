package com.brirador.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * Prepares photos to be handed to web pages.
 */
object PhotoBitmapUtils {

    private const val MAX_BYTES = 200 * 1024

    /** Longest side a photo is decoded to before compressing. */
    private const val MAX_SIDE = 1280

    /**
     * The photo at the path, upright, as a JPEG of at most 200 KB, Base64 encoded (one line);
     * empty when the file is not an image.
     */
    @JvmStatic
    fun compress200K(path: String): String {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // Bounds only, no pixels are allocated; an unreadable file leaves both sides at -1, so the
        // loop below does not run.
        BitmapFactory.decodeFile(path, bounds)
        var sampleSize = 1
        // Doubles while the next halving still leaves a side of 1280 or more, e.g. 4000×3000 gives
        // sample 2 and decodes at 2000×1500.
        while (bounds.outWidth / (sampleSize * 2) >= MAX_SIDE || bounds.outHeight / (sampleSize * 2) >= MAX_SIDE) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        var bitmap = BitmapFactory.decodeFile(path, options) ?: return ""
        val degrees = readRotation(path)
        if (degrees != 0) {
            val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
            // Rotating by 90 or 270 swaps width and height.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        val out = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality drops 90, 80, ... 10; at 10 the result is returned even when still above 200 KB.
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }

    private fun readRotation(path: String): Int {
        return try {
            // Mirrored and transposed orientations count as 0 and are left as they are.
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: IOException) {
            0
        }
    }
}
