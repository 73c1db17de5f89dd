/*
 * Renders text to a QR bitmap by asking ZXing for a bit matrix of the requested size, then copying
 * each cell to a black or white pixel.
 */
package com.brirador.common.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.orhanobut.logger.Logger

/**
 * Bitmap helpers.
 */
object BitmapUtils {

    /**
     * Draws the text as a square QR code of the given size in pixels; null when it can't be
     * encoded.
     */
    @JvmStatic
    fun getBitmapFromQrCodeStr(content: String, size: Int): Bitmap? {
        if (content.isEmpty() || size <= 0) {
            return null
        }
        return try {
            // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps the white border
            // around the code narrow.
            val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1)
            val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
            val pixels = IntArray(size * size)
            for (y in 0 until size) {
                for (x in 0 until size) {
                    // The pixel array is row-major, so pixel (x, y) sits at y * size + x. For
                    // example, in a 200-pixel bitmap, (3, 2) is index 403.
                    pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
                }
            }
            Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
        } catch (e: WriterException) {
            Logger.e("二维码生成失败：${e.message}")
            null
        }
    }
}
