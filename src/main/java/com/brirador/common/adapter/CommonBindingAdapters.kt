package com.brirador.common.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

/**
 * Image loading used by layouts (as binding adapters) and by code.
 */
object CommonBindingAdapters {

    /**
     * Loads the image at the URL into the view as it is (no cropping or shaping).
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun loadImageOriginal(imageView: ImageView, url: String?) {
        // Glide.with(imageView) ties the load to the lifecycle of the screen holding the view, so
        // it stops when that screen is destroyed.
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }

    /**
     * Loads the image at the URL into the view cut to a circle (avatars).
     */
    @JvmStatic
    @BindingAdapter("circleImageUrl")
    fun loadCircleImage(imageView: ImageView, url: String?) {
        // circleCropTransform first crops to the centre square, so a non-square image loses its
        // edges.
        Glide.with(imageView)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .into(imageView)
    }
}
