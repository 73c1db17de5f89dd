/*
 * A Dialog that stores a content manager and a centering flag. It also offers two static device
 * checks: a case-insensitive brand match and a navigation-bar guess.
 */
package com.tuya.smart.scene.construct.extension.iconstyledialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.KeyCharacterMap
import android.view.KeyEvent
import java.util.Locale

class SceneCustomDialog @JvmOverloads constructor(context: Context, themeResId: Int) :
    Dialog(context, themeResId) {

    private var isCenter = false

    var mContentManager: ISceneContentManager? = null

    fun setContentViewPagerManager(manager: ISceneContentManager?) {
        mContentManager = manager
    }

    fun setIsCenter(isCenter: Boolean) {
        this.isCenter = isCenter
    }

    companion object {
        private const val BRAND_VIVO = "vivo"
        fun isVivo(): Boolean {
            return TextUtils.equals(BRAND_VIVO.lowercase(Locale.getDefault()), Build.BRAND.lowercase(Locale.getDefault()))
        }

        /**
         * The argument is never read. The result is true only when the device reports no hardware
         * back key.
         */
        fun checkDeviceHasNavigationBar2(activity: Context?): Boolean {
            return !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
        }
    }

}
