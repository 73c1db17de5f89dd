/*
 * Renders the home list's mall component as a titled horizontal strip of items. The container is
 * hidden when the component has no data; otherwise the title is set and a fresh adapter is built.
 * Each item shows a name and a rounded image. Taps go through WebRoute, whose callback opens the
 * item's action value in BrowserActivity.
 */
package com.brirador.home.delegate

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentWrapperBean

/**
 * 描述: 商城
 */
class MallDelegate : HomeDelegate() {

    /**
     * This delegate is chosen only for components whose code equals the mall code.
     */
    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.MALL.code
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        super.convert(holder, t, position)
        // Visibility is set on both paths because a reused holder may still be GONE from an
        // earlier empty component.
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }
        holder.setVisible(R.id.ll_container, View.VISIBLE)
        holder.setText(R.id.tv_title, t.componentName)

        val recyclerView = holder.getView(R.id.recycler_view) as RecyclerView
        // The layout manager and adapter are rebuilt on every bind, so nothing from a previous
        // component carries over.
        recyclerView.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.adapter = initAdapter(t.dataList)
    }

    /**
     * Passes appHtmlUrl through UrlUtils.urlWithParam and opens the resulting string in the in-app
     * browser.
     */
    override fun toWebPageWithParam(data: Data) {
        val webUrl = UrlUtils.urlWithParam(data.appHtmlUrl).toString()
        BrowserActivity.start(context, webUrl)
    }

    /**
     * 商城列表
     */
    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        var adapter: SimpleRecyclerAdapter<Data>
        adapter = object : SimpleRecyclerAdapter<Data>(context, dataList, R.layout.home_item_mall_item_view){
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                holder.setText(R.id.tv_title, data.name)
                holder.setImageUrl(R.id.iv_image, data.pictureUrls)
                val view = holder.getView(R.id.iv_image) as ImageView
                // The image view is rounded again on every bind, after its URL is set.
                ImageUtils.setImageRound(view)
            }
        }
        // position indexes the same dataList given to the adapter, so a tap on item 2 routes
        // dataList[2]. WebRoute decides the route; its callback opens action.value with fixed
        // extra arguments.
        adapter.setOnItemClickListener { view, holder, position ->
            WebRoute.startWebPage(context, dataList[position], object : OnWebPageListener{
                override fun action(data: Data) {
                    val action = data.action
                    BrowserActivity.start(context, action.value, "商城", "android", false)
                }
            })
        }
        return adapter
    }
}
