package com.brirador.common.widget

/**
 * Hands the photos picked in the album from the photo dialog to the page, one by one.
 */
class PhotoCancelCallback(private val webAppInterface: WebAppInterface) : (List<String>) -> Unit {

    override fun invoke(images: List<String>) {
        // The whole list goes over in one call; an empty list is passed as it is.
        webAppInterface.pickPhotoSuccess(images)
    }
}
