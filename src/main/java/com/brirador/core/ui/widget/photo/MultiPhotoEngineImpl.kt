/*
 * Image engine that hands camera capture to DefaultPhotoEngineImpl on the same launcher. Album
 * picking goes through AlbumListActivity, which may return several paths. The single pickPhoto is
 * the multi-pick with a limit of 1 and forwards only the first path.
 */
package com.brirador.core.ui.widget.photo

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.ui.activity.AlbumListActivity

class MultiPhotoEngineImpl(private val activityLauncher: BetterActivityResult<Intent, ActivityResult>) :
    IPhotoEngine<String> {

    override fun takePhoto(context: Context, callback: (String) -> Unit) {
        val photoEngine = DefaultPhotoEngineImpl(activityLauncher)
        photoEngine.takePhoto(context, callback)
    }

    override fun pickPhoto(context: Context, callback: (String) -> Unit) {
        // An empty selection means the callback is never called.
        pickPhoto(context, 1) { result ->
            if (result.isNotEmpty()) {
                callback(result[0])
            }
        }
    }

    override fun pickPhoto(context: Context, maxSelectedNum: Int, callback: (List<String>) -> Unit) {
        activityLauncher.launch(AlbumListActivity.callingIntent(context, maxSelectedNum)) { result ->
            if (result.resultCode == Activity.RESULT_OK && result.data != null) {
                // The callback runs only on RESULT_OK with an "extra_selected_images" list
                // present. That list is copied with toList.
                result.data!!.getStringArrayListExtra("extra_selected_images")
                    ?.let { callback.invoke(it.toList()) }
            }
        }
    }
}
