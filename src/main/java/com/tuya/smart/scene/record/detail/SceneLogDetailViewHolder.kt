/*
 * Binds one execution log detail to a cell: the action entity name as a one-line title, the error
 * message as a caption in the theme color, and an icon on the main function button. A tap on the
 * caption passes the action id to the click callback only when the detail text is non-empty.
 */
package com.tuya.smart.scene.record.detail

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.business.extensions.getCloudIcon
import com.tuya.smart.scene.business.extensions.getLocalIcon
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneLogDetailDialogItemBinding

class SceneLogDetailViewHolder(private val binding: SceneLogDetailDialogItemBinding, val logDetailClickListener: (String) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(executeLogDetail: ExecuteLogDetail) {
        binding.cellLog.apply {
            title = executeLogDetail.actionEntityName
            titleView?.maxLines = 1
            titleView?.ellipsize = TextUtils.TruncateAt.END

            setShowMainFunctionButton(true)

            // A null or empty detail leaves the caption without an underline and makes taps on it
            // do nothing.
            val isUnderLineText = !executeLogDetail.detail.isNullOrEmpty()
            val spanText =
                SpannableString(executeLogDetail.errorMsg ?: "")

            // The span covers the whole message: for "Offline" the range is 0 to 7, and a null
            // message gives an empty range from 0 to 0.
            spanText.setSpan(
                object : ClickableSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.ty_theme_color_m2)
                        ds.isUnderlineText = isUnderLineText
                    }

                    override fun onClick(view: View) {
                        if (isUnderLineText) {
                            logDetailClickListener(executeLogDetail.actionId)
                        }
                    }
                },
                spanText.length - (executeLogDetail.errorMsg ?: "").length,
                spanText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            setCaption(spanText)
            // LinkMovementMethod is what passes taps on the caption on to the ClickableSpan.
            captionView?.movementMethod = LinkMovementMethod.getInstance()

            // The cloud icon is used when one exists; otherwise the local icon is set.
            executeLogDetail.getCloudIcon()?.let { setMainFunctionButtonImage(it) }
                ?: setMainFunctionButtonImage(executeLogDetail.getLocalIcon())
        }
    }
}
