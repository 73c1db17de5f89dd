package com.brirador.core.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 应用文件：拍照、录像的输出文件放在应用自己的外部文件目录（不可用时用内部 files 目录），
 * 文件名按拍摄时间生成。
 */
object FileManager {

    @JvmStatic
    fun getImgFile(context: Context): File {
        return createFile(context, Environment.DIRECTORY_PICTURES, "IMG_", ".jpg")
    }

    @JvmStatic
    fun getVideoFile(context: Context): File {
        return createFile(context, Environment.DIRECTORY_MOVIES, "VID_", ".mp4")
    }

    private fun createFile(context: Context, type: String, prefix: String, suffix: String): File {
        val dir = context.getExternalFilesDir(type) ?: File(context.filesDir, type)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val time = SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(Date())
        return File(dir, prefix + time + suffix)
    }
}
