/*
 * Renders the message component as a 75dp card with a picture and a LoopTextView that cycles
 * through one styled line per item. The number of shown lines and the picture URL are read from
 * the component's style list by parent and child code pairs. Tapping a line opens that item
 * through startWebPage. Non-URL actions open the item's appHtmlUrl with either ServiceID or
 * NoticeID appended.
 */
package com.brirador.home.delegate

import android.text.SpannableStringBuilder
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.SpanUtils
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.Style
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.UrlUtils
import com.brirador.common.widget.LoopTextView
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean

class MessageDelegate : HomeDelegate() {

    companion object {
        private const val PARENT_CODE_MESSAGE_SHOW = "MESSAGE_SHOW"
        private const val CHILD_CODE_MESSAGE_SHOW_COUNT = "MESSAGE_SHOW_COUNT"

        private const val PARENT_CODE_MESSAGE_PICTURE = "MESSAGE_PICTURE"
        private const val CHILD_CODE_MESSAGE_PICTURE_URL = "MESSAGE_PICTURE_URL"
    }


    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_message_view
    }

    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.MESSAGE.code
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        // super.convert() refills the cached list and collapses an empty row, and the return below
        // also hides the content view.
        super.convert(holder, t, position)
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.cl_content_view, View.GONE)
            return
        }

        // String.toInt() throws NumberFormatException when the style value is not a plain integer.
        val showCount = getMessageShowCount(t.styleList).toInt()
        val pictureUrl = getMessagePictureUrl(t.styleList)

        val clContentView = holder.getView(R.id.cl_content_view) as ConstraintLayout
        clContentView.visibility = View.VISIBLE
        // The height is reset on every bind because an earlier empty bind may have hidden this
        // view.
        clContentView.layoutParams.height = ConvertUtils.dp2px(75f)
        holder.setImageUrl(R.id.iv_home_message, pictureUrl)

        val list = t.dataList.map {
            setTextViewText(it)
        }.toList()
        val flipper = holder.getView(R.id.lp_home_message) as LoopTextView
        flipper.setDataList(list)
            .setShowLines(showCount)
            .setListener(object : LoopTextView.OnItemClickListener{
                override fun onItemClick(position: Int) {
                    // t.dataList is passed explicitly because the shared cached list may hold
                    // another row's items by the time the tap happens.
                    startWebPage(position, t.dataList)
                }

            }).play()
    }

    override fun toWebPageWithParam(data: Data) {
        val url = UrlUtils.urlWithParam(data.appHtmlUrl)
        var webUrl: String
        // A type code containing SERVER gets ServiceID; every other type code gets NoticeID, and
        // both use the item's id.
        if (data.typeCode.contains("SERVER")) {
            url.append("&ServiceID=" + data.id)
            webUrl = url.toString()
        } else {
            url.append("&NoticeID=" + data.id)
            webUrl = url.toString()
        }
        BrowserActivity.start(context, webUrl)
    }

    private fun setTextViewText(data: Data): SpannableStringBuilder {
        // This is the character budget for the typeName, name and desc combined on one line.
        val maxRowsTextSize = 17
        val totalTextSize = data.typeName.length + data.name.length + data.desc.length
        // 截取字符
        val interceptTextSize = maxRowsTextSize - data.typeName.length - data.desc.length

        // Only the name is cut. For example, with typeName 4, desc 6 and name 10 characters, the
        // total is 20, which is over 17, so 17-4-6=7 characters of the name are kept, followed by
        // "...". coerceAtLeast(0) leaves just "..." when typeName and desc alone exceed 17.
        var name = if (totalTextSize > maxRowsTextSize) {
            data.name.substring(0, interceptTextSize.coerceAtLeast(0)) + "..."
        } else {
            data.name
        }

        // Each style call applies to the text appended just before it. typeName is bold black at
        // 14dp, the name sits in full-width parentheses in dark grey at 12dp, and desc is bold
        // black at 12dp.
        return SpanUtils()
            .append(data.typeName)
            .setBold()
            .setFontSize(DisplayUtil.dp2px(14f))
            .setForegroundColor(ColorUtils.getColor(R.color.common_black))
            .append("（$name）")
            .setFontSize(DisplayUtil.dp2px(12f))
            .setForegroundColor(ColorUtils.getColor(R.color.common_color_333))
            .append(data.desc)
            .setFontSize(DisplayUtil.dp2px(12f))
            .setForegroundColor(ColorUtils.getColor(R.color.common_black))
            .setBold()
            .create()
    }

    private fun getMessageShowCount(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(styleList, PARENT_CODE_MESSAGE_SHOW, CHILD_CODE_MESSAGE_SHOW_COUNT)
    }

    private fun getMessagePictureUrl(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(styleList, PARENT_CODE_MESSAGE_PICTURE, CHILD_CODE_MESSAGE_PICTURE_URL)
    }
}
