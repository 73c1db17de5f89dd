/*
 * Groups a flat image list into albums by album name, each holding its images and count.
 */
package com.brirador.core.bean

import java.io.Serializable

data class AlbumData(val name: String, val images: List<ImageData>, val imageCount:Int) :
    Serializable {
    companion object {
        /**
         *  从所有相片中按照相册名归类相册
         */
        fun imagesByAlbum(images: List<ImageData>): List<AlbumData> {
            // groupBy keeps first-seen album order and the images' input order; empty input gives
            // an empty list.
            return images.groupBy {
                it.albumName
            }.map {
                AlbumData(it.key, it.value, it.value.size)
            }
        }
    }
}
