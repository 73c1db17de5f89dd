/*
 * Crops the image at the URI passed in by callingIntent to a square with uCrop, and returns the
 * cropped file's URI. onCreate starts the crop at once when the URI extra is present. The uCrop
 * result comes back through onActivityResult, which hands a successful crop to handleCropResult
 * and passes any non-OK result straight back to the caller.
 */
package com.brirador.core.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.brirador.core.R
import com.brirador.core.base.activity.BaseTitleActivity
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCrop
import java.io.File

class PhotoCropActivity : BaseTitleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Uri>(EXTRA_IMAGE_URI)?.let {
            startCrop(it)
        }
    }

    override fun layoutId(): Int {
        return 0
    }

    private fun startCrop(uri: Uri) {
        // Every crop writes to the same file in the cache directory, so a later crop overwrites an
        // earlier one.
        val destinationUri = Uri.fromFile(File(cacheDir, "crop_image.jpg"))

        val options = UCrop.Options()
        // Saved at quality 80, with a 640 cap on the decoded bitmap size.
        options.setCompressionQuality(80)
        options.setToolbarColor(ContextCompat.getColor(this, R.color.white))
        options.setMaxBitmapSize(640)

        UCrop.of(uri, destinationUri)
            .withAspectRatio(1f, 1f)
            .withOptions(options)
            .start(this)
    }

    private fun handleCropResult(data: Intent?) {
        data!!
        val resultUri = UCrop.getOutput(data)

        // The result URI is returned under the same EXTRA_IMAGE_URI key that was used for the
        // input.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_IMAGE_URI, resultUri))
        finish()
    }

    private fun handleCropError(data: Intent?) {
        data!!
        val cropError = UCrop.getError(data)
        setResult(-2, Intent().putExtra(EXTRA_MESSAGE, cropError))
        Logger.e("handleCropError: ", cropError)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                UCrop.REQUEST_CROP -> handleCropResult(data)
                UCrop.RESULT_ERROR -> handleCropError(data)
            }
        } else {
            setResult(resultCode)
            finish()
        }
    }

    companion object {

        fun callingIntent(context: Context, uri: Uri): Intent {
            val intent = Intent(context, PhotoCropActivity::class.java)
            intent.putExtra(EXTRA_IMAGE_URI, uri)
            return intent
        }

        const val EXTRA_IMAGE_URI = "extra_image_uri"
        const val EXTRA_MESSAGE = "extra_message"

    }
}
