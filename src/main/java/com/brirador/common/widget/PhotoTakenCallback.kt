package com.brirador.common.widget

/**
 * Hands a photo taken with the camera to the page through the given JS function.
 */
class PhotoTakenCallback(
    private val webAppInterface: WebAppInterface,
    private val functionType: String
) : (String) -> Unit {

    override fun invoke(path: String) {
        // functionType names the JS function that receives the path.
        webAppInterface.takePhotoSuccess(path, functionType)
    }
}
