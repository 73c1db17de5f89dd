/*
 * Stand-in for the vendor's scene business library (not served): callbacks between the scene
 * bundle and its callers.
 */
package com.tuya.smart.scene.business.interfaces

import com.tuya.smart.scene.model.recommend.RecommendPlainScene

/** Shows a prepared dialog when called. */
interface IShowDialog {
    fun show()
}

/** Decides whether (and when) the prepared recommendation dialog is shown. */
interface ILoadDataListener {
    fun canShow(dialog: IShowDialog)
}

/** The answer to a request for scenes recommended for some devices. */
interface IRecommendWithDevicesResult {
    fun onSuccess(result: List<RecommendPlainScene>?)

    fun onError(errorCode: String?, errorMessage: String?)
}
