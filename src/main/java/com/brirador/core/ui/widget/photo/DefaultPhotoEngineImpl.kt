/*
 * Gets single images for a callback as file paths, using one shared launcher. takePhoto opens
 * CameraActivity and reads a File back from the result. pickPhoto opens the system image picker
 * and turns the returned content Uri into a path with ImageUtils. The list variant reuses the
 * single pick, so it never yields more than one path. The callback runs only when a path was
 * obtained; otherwise a toast may appear or nothing happens.
 */
package com.brirador.core.ui.widget.photo

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.brirador.core.base.utils.BetterActivityResult
import com.brirador.core.base.utils.ToastUtil
import com.brirador.core.ui.activity.CameraActivity
import com.brirador.core.utils.ImageUtils
import java.io.File

class DefaultPhotoEngineImpl(private val activityLauncher: BetterActivityResult<Intent, ActivityResult>) :
    IPhotoEngine<String> {
    override fun takePhoto(context: Context, callback: (String) -> Unit) {
        activityLauncher.launch(CameraActivity.callIntent(context)) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A File result calls back with its path, and null shows a toast. Any other extra
                // type calls nothing.
                val serializableExtra = result.data?.getSerializableExtra("extra_file")
                when (serializableExtra) {
                    is File -> {
                        callback(serializableExtra.path)
                    }
                    null -> {
                        ToastUtil.show("图片获取失败")
                        return@launch
                    }
                }
            }
            // camera screen reports its own failure with result code -2
            if (result.resultCode == -2) {
                ToastUtil.show(result.data?.getStringExtra("extra_message"))
            }
        }
    }

    override fun pickPhoto(context: Context, callback: (String) -> Unit) {
        val permissions = arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        ).apply {
            type = "image/*"
            // The permission names and a description travel as extras on the pick intent.
            putExtra("extra_permission", permissions)
            putExtra("extra_permission_desc", "选择图片")
        }
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val imageUri: Uri? = result.data?.data
                if (imageUri != null) {
                    // If no path can be resolved, the callback is not called.
                    ImageUtils.getRealPathFromURI(context, imageUri)?.let(callback)
                }
            }
        }
    }

    override fun pickPhoto(context: Context, maxSelectedNum: Int, callback: (List<String>) -> Unit) {
        // maxSelectedNum is not used, so the list always holds exactly one path.
        pickPhoto(context) {
            callback(listOf(it))
        }
    }
}
