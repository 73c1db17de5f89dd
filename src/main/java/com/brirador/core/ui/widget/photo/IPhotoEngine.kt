package com.brirador.core.ui.widget.photo

import android.content.Context

/**
 * Contract for getting images from the camera or album, delivered as T values through callbacks.
 */
interface IPhotoEngine<T> {

    /**
     * @param context 内部需要context来获取相机/相册的功能
     */
    fun takePhoto(context: Context, callback: (T) -> Unit)

    fun pickPhoto(context: Context, callback: (T) -> Unit)

    fun pickPhoto(context: Context, maxSelectedNum: Int, callback: (List<T>) -> Unit)
}
