package com.brirador.common.widget

/**
 * Hands the photo taken from the photo dialog to the page (showFileCallJS).
 */
class PhotoSelectedCallback(private val webAppInterface: WebAppInterface) : (String) -> Unit {

    override fun invoke(path: String) {
        // The JS function name is fixed here rather than taken as an argument.
        webAppInterface.takePhotoSuccess(path, "showFileCallJS")
    }
}
