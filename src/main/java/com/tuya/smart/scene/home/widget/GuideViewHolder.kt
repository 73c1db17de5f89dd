/*
 * Binds one guide banner into a pager item by loading its icon URL through a Fresco controller and
 * setting its text. The controller listener starts animated images once the final image is set and
 * only logs load failures.
 */
package com.tuya.smart.scene.home.widget

import android.graphics.drawable.Animatable
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.tuya.smart.scene.home.databinding.SceneGuideItemBinding
import com.tuya.smart.scene.model.ext.GuideBanner

class GuideViewHolder(private val binding: SceneGuideItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun binding(banner: GuideBanner) {
        val controllerListener = object : BaseControllerListener<ImageInfo?>() {
            override fun onFinalImageSet(
                id: String,
                imageInfo: ImageInfo?,
                anim: Animatable?
            ) {
                // No image info means there is nothing to play, so the listener returns early.
                if (imageInfo == null) {
                    return
                }
                // Only animated images supply an Animatable, and starting it makes the animation
                // play as soon as it is shown.
                if (anim != null) {
                    anim.start()
                }
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}

            // A failed load is only logged, so the icon stays empty while the text is still shown.
            override fun onFailure(id: String, throwable: Throwable) {
                throwable.printStackTrace()
            }
        }

        // Each bind builds a new controller, which replaces the request a recycled holder was
        // showing.
        val controller =
            Fresco.newDraweeControllerBuilder().setUri(Uri.parse(banner.iconUrl)).setControllerListener(controllerListener)
                .build()

        binding.sdvGuideIcon.controller = controller
        binding.tvGuideContent.text = banner.context
    }
}
