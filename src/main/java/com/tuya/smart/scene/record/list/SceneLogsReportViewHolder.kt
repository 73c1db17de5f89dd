/*
 * Binds one scene execution log row: its message, time, a divider, a result icon and a clickable
 * result text. The executeResult code sets the result text's color and underline. It also decides
 * whether tapping that text asks the listener for the log's detail, and which icon is shown.
 * Tapping the row reports the scene id unless the run is still in progress.
 */
package com.tuya.smart.scene.record.list

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.record.R
import com.tuya.smart.scene.record.databinding.SceneLogsItemReportBinding
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.IconView
import android.text.style.ClickableSpan

class SceneLogsReportViewHolder(binding: SceneLogsItemReportBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val mBinding = binding

    fun binding(
        executeLogItem: LogStatus,
        isShow: Boolean,
        mOnClickListener: SceneLogItemClickListener?
    ) {
        executeLogItem.apply {
            // The divider stays laid out but is hidden when the adapter passes true, which is the
            // last row of a day group.
            mBinding.viewLine.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
            mBinding.tvContent.text = this.executeMessage
            mBinding.tvTime.text = this.date


            val textColor: Int
            val isUnderLine: Boolean

            // Success and running share the grey, non-underlined style. Every other code, failure
            // included, gets the red underlined style.
            if (executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value
                || executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value
            ) {
                //成功或者执行中，使用灰色主题色
                textColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.ty_theme_color_b3_n3
                )
                isUnderLine = false

            } else {
                //失败文字使用红色主题色，下划线
                textColor = ContextCompat.getColor(
                    mBinding.root.context,
                    R.color.ty_theme_color_m2
                )
                isUnderLine = true
            }

            // Null becomes an empty string so SpannableString gets non-null text; an empty message
            // gives a zero-length span.
            val execMsg = execResultMsg.let { if (it.isNullOrEmpty()) "" else it }

            val span = SpannableString(execMsg)
            // The span starts at span.length - execMsg.length, which is 0, so it covers the whole
            // message.
            span.setSpan(object : ClickableSpan() {
                // Color and underline are set after super so they replace the default link style.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = textColor
                    ds.isUnderlineText = isUnderLine
                }

                override fun onClick(widget: View) {

                    // Only codes other than success and running forward eventId, which may be
                    // null.
                    if (executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value
                        || executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value
                    ) {
                        //执行成功或者执行中不能点击
                    } else {
                        mOnClickListener?.onClickCheckLogDetail(executeLogItem.eventId)
                    }
                }
            }, span.length - execMsg.length, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding.tvExecResult.text = span;
            // LinkMovementMethod routes touches on the text to the ClickableSpan; without it,
            // onClick would not fire.
            mBinding.tvExecResult.movementMethod = LinkMovementMethod.getInstance()

            // A code that is none of the three leaves whatever icon the recycled view last showed.
            if (executeResult == ExecuteStatus.EXECUTE_FAILURE_TYPE.value) {
                mBinding.ivTag.setData(IconView.IconType.WARN, TyTheme.m2)
            } else if (executeResult == ExecuteStatus.EXECUTE_SUCCESS_TYPE.value || executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
                mBinding.ivTag.setData(IconView.IconType.TICK, TyTheme.m3)
            }

            // The listener is replaced on every bind, so it captures the current item's status and
            // scene id.
            mBinding.root.setOnClickListener {
                if (executeResult == ExecuteStatus.EXECUTE_RUNNING_TYPE.value) {
                    return@setOnClickListener
                }
                mOnClickListener?.onItemClick(executeLogItem.sceneId)
            }

        }
    }
}
