/*
 * Renders the notice component as a titled list of at most NOTICE_SHOW_COUNT items. Each item
 * shows its name, a rounded cover image and its publish date. The count is read from the
 * component's style list. Tapping an item opens it through startWebPage with the shortened list.
 * Non-URL actions open appHtmlUrl with type and NoticeID parameters added.
 */
package com.brirador.home.delegate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.Style
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean

class NoticeDelegate : HomeDelegate() {

    companion object {
        private const val PARENT_CODE_NOTICE_SHOW = "NOTICE_SHOW"
        private const val CHILD_CODE_NOTICE_SHOW_COUNT = "NOTICE_SHOW_COUNT"
    }

    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.NOTICE.code
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_notice_view
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        super.convert(holder, t, position)
        // super.convert() has already shrunk the row to 0x0, and this also hides the inner
        // container.
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }

        // toInt() throws NumberFormatException when the style value is not an integer.
        val showCount = getNoticeShowCount(t.styleList).toInt()
        holder.setText(R.id.tv_title, t.componentName)

        val recyclerView = holder.getView(R.id.rv_home_notice_view) as RecyclerView
        // Keeps the first showCount items. For example, 5 items with showCount 3 show items 0, 1
        // and 2. subList returns a view of t.dataList, not a copy.
        val targetDataList = if (t.dataList.size > showCount) {
            t.dataList.subList(0, showCount)
        } else {
            t.dataList
        }
        // A new adapter is built on every bind, so it always reflects the component that was bound
        // last.
        recyclerView.adapter = initAdapter(targetDataList)
    }

    override fun toWebPageWithParam(data: Data) {
        val webUrl = UrlUtils.urlWithParam(data.appHtmlUrl)
            .append("&type=" + data.ruleCategory)
            .append("&NoticeID=" + data.id)
            .toString()
        BrowserActivity.start(context, webUrl)
    }

    /**
     * 通知列表
     */
    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        // Each inner row sets the name, the cover image URL and the publish date, then applies
        // rounding to the cover ImageView.
        val adapter = object : SimpleRecyclerAdapter<Data>(context, dataList, R.layout.home_item_notice_item_view) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                holder.setText(R.id.tv_title, data.name)
                holder.setImageUrl(R.id.iv_cover, data.pictureUrls)
                holder.setText(R.id.tv_description, data.publishDate)
                val view = holder.getView(R.id.iv_cover) as ImageView
                ImageUtils.setImageRound(view)
            }
        }
        // The position indexes the same shortened list the adapter displays, so it matches the
        // tapped row and not the delegate's cached list.
        adapter.setOnItemClickListener { _, _, position -> startWebPage(position, dataList) }
        return adapter
    }

    private fun getNoticeShowCount(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(styleList, PARENT_CODE_NOTICE_SHOW, CHILD_CODE_NOTICE_SHOW_COUNT)
    }
}
