package com.brirador.core.bean

import android.net.Uri
import java.io.Serializable

/**
 *  相册图片封装，只有相册名和路径参与序列化
 */
data class ImageData(
    @Transient val id: Long,
    @Transient val contentUri: Uri,
    @Transient val name: String,
    @Transient val size: Long,
    @Transient val dateTaken: Long,
    @Transient val mimeType: String,
    val albumName: String,
    val path: String //图片文件地址
) : Serializable
