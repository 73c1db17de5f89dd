/*
 * Renders a home-page component whose code matches SHOP_MALL as a titled two-column grid of goods,
 * and hides the whole container when there are no goods to show. The outer convert decides
 * visibility and attaches a fresh GridLayoutManager and inner adapter on every bind. The inner
 * adapter fills each cell with image, name and prices. A tap on a cell passes the group's appId
 * and companyAppId, together with that item's goodsUrl, to Ability.gotoWxMiniApp.
 */
package com.brirador.home.delegate

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirador.ability.Ability
import com.brirador.common.bean.home.GoodsBean
import com.brirador.common.bean.home.GoodsListBean
import com.brirador.common.utils.ImageUtils
import com.brirador.core.app.AppContext
import com.brirador.core.recyclerview.ItemViewDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentWrapperBean

class ShopMallDelegate: ItemViewDelegate<ComponentWrapperBean> {

    /**
     * Taken from AppContext once, when the delegate is constructed, and shared by every layout
     * manager and inner adapter this delegate builds.
     */
    private val mContext = AppContext.context()

    override fun getItemViewLayoutId(): Int = R.layout.home_item_common_view

    /**
     * Selection rule: this delegate handles only wrappers whose componentCode equals
     * ComponentCode.SHOP_MALL.code.
     */
    override fun isForViewType(data: ComponentWrapperBean, position: Int) = data.componentCode == ComponentCode.SHOP_MALL.code

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        // A null goodsData or an empty goodsList collapses the section, so no empty title is
        // shown; the non-null assertion further down relies on this check.
        if (t.goodsData == null || t.goodsData!!.goodsList.isEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
        } else {
            holder.setVisible(R.id.ll_container, View.VISIBLE)
            holder.setText(R.id.tv_title, t.componentName)

            val recyclerView = holder.getView(R.id.recycler_view) as RecyclerView
            // A new layout manager and adapter are created on each bind, so a recycled holder
            // never keeps the previous component's goods.
            val mLayoutManager = GridLayoutManager(mContext, 2).apply {
                isSmoothScrollbarEnabled = true
                isAutoMeasureEnabled = true
            }
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = initAdapter(t.goodsData!!)
            recyclerView.setHasFixedSize(true)
            // With nested scrolling off, the inner grid does not scroll on its own and moves with
            // the outer list.
            recyclerView.isNestedScrollingEnabled = false
        }
    }

    /**
     * The adapter captures goodsBean so that each item's click can use the group-level appId and
     * companyAppId alongside the item's own goodsUrl.
     */
    private fun initAdapter(goodsBean: GoodsBean) = object : SimpleRecyclerAdapter<GoodsListBean>(mContext, goodsBean.goodsList, R.layout.home_item_shop_mall_item_view) {
        override fun convert(holder: ViewHolder, data: GoodsListBean, position: Int) {
            holder.setImageUrl(R.id.iv_image, data.goodsPicUrl)
            ImageUtils.setImageRound(holder.getView(R.id.iv_image) as ImageView)
            holder.setText(R.id.tv_title, data.goodsName)
            holder.setText(R.id.tv_present_price, data.presentPrice)

            val tvGoodsPrice = holder.getView(R.id.tv_goods_price) as TextView
            // The struck-through original price shows only when the present price text is shorter
            // than nine characters and goodsPrice is non-empty. For example, "12345.00" is 8
            // characters, so the original price shows; "123456.00" is 9 characters, so it is
            // hidden.
            if (data.presentPrice.length < 9 && data.goodsPrice?.isNotEmpty() == true){
                tvGoodsPrice.visibility = View.VISIBLE
                tvGoodsPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                tvGoodsPrice.text = ("\uffe5" + data.goodsPrice)
            }else{
                tvGoodsPrice.visibility = View.GONE
            }

            val rlLayout = holder.getView(R.id.rl_layout) as RelativeLayout
            // The listener is replaced on every bind, so it always opens the goodsUrl of the item
            // currently bound.
            rlLayout.setOnClickListener {
                Ability.gotoWxMiniApp(goodsBean.appId, data.goodsUrl, goodsBean.companyAppId)
            }
        }
    }
}
