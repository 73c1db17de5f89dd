/*
 * Renders one LogDetail into a cell. The title is built from the name and id with separate text
 * sizes and colours. The caption holds the message, coloured by execution status, and the icon
 * comes from a URL or falls back to a device drawable.
 */
package com.tuya.smart.scene.record.exception

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.model.constant.ExecuteDetailStatus
import com.tuya.smart.scene.model.log.LogDetail
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneExceptionDetailItemBinding

internal class ExceptionDetailViewHolder(private val binding: SceneExceptionDetailItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun binding(logDetail: LogDetail) {
        val cellException = binding.cellException
        cellException.setShowIcon(true)

        // title
        val spanBuilder = SpannableStringBuilder()
        // The size span covers only the name, not the appended newline. For "Lamp", the text
        // becomes "Lamp\n" and the span covers 0 to 4.
        if (!logDetail.detailName.isNullOrBlank()) {
            spanBuilder.append(logDetail.detailName + "\n")
            spanBuilder.setSpan(
                AbsoluteSizeSpan(
                    cellException.context.resources.getDimensionPixelOffset(
                        R.dimen.ty_theme_dimen_t4
                    )
                ),
                0,
                logDetail.detailName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The id is appended last, so its range is the tail of the builder. With "Lamp\n" plus
        // "abc", the length is 8 and both spans cover 5 to 8. Without a name, the range is 0 to 3.
        if (!logDetail.detailId.isNullOrBlank()) {
            spanBuilder.append(logDetail.detailId)
            spanBuilder.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        cellException.context,
                        R.color.ty_theme_color_b6_n3
                    )
                ),
                spanBuilder.length - logDetail.detailId.length,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanBuilder.setSpan(
                AbsoluteSizeSpan(
                    cellException.context.resources.getDimensionPixelOffset(
                        R.dimen.ty_theme_dimen_t2
                    )
                ),
                spanBuilder.length - logDetail.detailId.length,
                spanBuilder.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // If both name and id are blank, the title is set to empty text.
        cellException.setTitle(spanBuilder)

        cellException.setCaption(logDetail.msg)
        // Only EXECUTE_STATUS_SUCCESS gets the muted colour. Every other status, including one
        // getByValue does not match, gets the m2 colour.
        cellException.captionView?.setTextColor(
            ContextCompat.getColor(
                cellException.context,
                if (ExecuteDetailStatus.getByValue(logDetail.status) == ExecuteDetailStatus.EXECUTE_STATUS_SUCCESS) {
                    R.color.ty_theme_color_b6_n3
                } else {
                    R.color.ty_theme_color_m2
                }
            )
        )

        // A null or empty icon falls back to the bundled device drawable.
        if (logDetail.icon.isNullOrEmpty()) {
            cellException.setIcon(R.drawable.scene_ic_device)
        } else {
            cellException.setIcon(logDetail.icon)
        }

    }
}
