/*
 * Renders the recommended-service home component as a titled two-column grid of images whose
 * heights come from the component's style list. convert hides the container when there is no data.
 * Otherwise it sets the title and rebuilds the grid's layout manager and adapter on every bind.
 * Each item's iconSize decides whether it fills a full row or half of one, and a tap hands the
 * position and the full data list to the inherited startWebPage.
 */
package com.brirador.home.delegate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.bean.home.Style
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentHelper
import com.brirador.home.bean.ComponentWrapperBean

class RecommendDelegate : HomeDelegate() {

    companion object {
        private const val PARENT_CODE_RECOMMEND_SERVICE_SIZE = "RECOMMEND_SERVICE_SIZE" //图标尺寸
        private const val CHILD_CODE_RECOMMEND_SERVICE_HEIGHT = "RECOMMEND_SERVICE_HEIGHT" //图标高度
    }

    /**
     * Claims only wrappers whose componentCode equals the RECOMMEND_SERVICE code.
     */
    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.RECOMMEND_SERVICE.code
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        super.convert(holder, t, position)

        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }

        // Collected in the same order as dataList, so the span lookup can index it by adapter
        // position.
        val iconSizeList = t.dataList.map { it.iconSize }

        holder.setText(R.id.tv_title, t.componentName)
        initRecyclerView(iconSizeList, holder, t)
    }

    private fun initRecyclerView(
        iconSizeList: List<Int>, holder: ViewHolder, t: ComponentWrapperBean
    ) {
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // An iconSize of 1 takes both spans and so fills a whole row; any other value takes
            // one span, so two such items share a row. For sizes [1, 2, 2] the first item fills
            // row one and the next two sit side by side.
            override fun getSpanSize(position: Int): Int {
                return if (iconSizeList[position] == 1) {
                    2
                } else {
                    1
                }
            }
        }
        val recyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = layoutManager
        // The holder's RecyclerView is reused across binds, so the 5dp spacing on all four sides
        // is added only once rather than stacking up on each rebind.
        if (recyclerView.itemDecorationCount == 0) {
            val decoration = DisplayUtil.dp2px(5f)
            recyclerView.addItemDecoration(
                RecyclerItemDecoration(
                    decoration, decoration, decoration, decoration
                )
            )
        }
        recyclerView.adapter = initAdapter(t)
    }

    private fun initAdapter(componentData: ComponentWrapperBean): SimpleRecyclerAdapter<Data> {
        val adapter = object : SimpleRecyclerAdapter<Data>(
            context, componentData.dataList, R.layout.home_item_recommend_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                // The style value is a string, read here as dp and turned into pixels for the
                // image height; it is looked up for every item even though it is the same for the
                // whole component.
                val height = getHeight(componentData.styleList).toFloat()
                val itemImage: ImageView = holder.getView(R.id.item_image)
                CommonBindingAdapters.loadImageOriginal(itemImage, data.iconFullUrl)
                itemImage.layoutParams.height = DisplayUtil.dp2px(height)
                ImageUtils.setImageRound(itemImage)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> startWebPage(position, componentData.dataList) }
        return adapter
    }

    /**
     * Opens the in-app browser on the item's appHtmlUrl after UrlUtils.urlWithParam has built the
     * URL with its parameters.
     */
    override fun toWebPageWithParam(data: Data) {
        BrowserActivity.start(context, UrlUtils.urlWithParam(data.appHtmlUrl).toString())
    }

    private fun getHeight(styleList: List<Style>): String {
        return ComponentHelper.getStyleValue(
            styleList, PARENT_CODE_RECOMMEND_SERVICE_SIZE, CHILD_CODE_RECOMMEND_SERVICE_HEIGHT
        )
    }

}
