/*
 * Renders a menu group whose menuName is "cardMenu" as a nested three-column grid of cards, each
 * showing a name, an icon and a rounded background image. convert runs on every bind of the outer
 * row: it gives the inner RecyclerView a vertical grid layout manager, adds the spacing decoration
 * only once, and installs a fresh adapter built over the group's menuList. Images load
 * asynchronously through Glide into the views' backgrounds. Tapping a card passes the matching
 * Data entry to WebRoute.startWebPage.
 */
package com.brirador.user.detegate

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.brirador.base.utils.DisplayUtil
import com.brirador.common.bean.home.Data
import com.brirador.common.global.WebRoute
import com.brirador.common.utils.ImageUtils
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.recyclerview.decoration.RecyclerItemDecoration
import com.brirador.user.R
import com.brirador.user.bean.MenuWrapperBean

class CardMenuDelegate: BaseDelegate<MenuWrapperBean>() {

    override fun getItemViewLayoutId(): Int {
        return R.layout.user_item_grid_view
    }

    /**
     * The match is on the exact string "cardMenu", so any other name, including one that differs
     * only in case, returns false here.
     */
    override fun isForViewType(item: MenuWrapperBean, position: Int): Boolean {
        return item.menuName == "cardMenu"
    }

    override fun convert(holder: ViewHolder, t: MenuWrapperBean, position: Int) {
        val recycler = holder.getView<RecyclerView>(R.id.rv_user_grid_view)
        // A new layout manager is created on every bind, so a recycled row always ends up with a
        // three-column vertical grid.
        val layoutManager = GridLayoutManager(context,3)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        recycler.layoutManager = layoutManager
        val dp2 = DisplayUtil.dp2px(5f)
        // A recycled holder keeps its decorations, so without this check each rebind would add
        // another 5dp spacing decoration and the gaps would keep growing.
        if (recycler.itemDecorationCount == 0){
            recycler.addItemDecoration(RecyclerItemDecoration(0, 0, dp2, 0))
        }
        recycler.adapter = initAdapter(t.menuList)
    }


    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val adapter = object : SimpleRecyclerAdapter<Data>(context,dataList,R.layout.user_item_grid_item_view){

            override fun convert(holder: ViewHolder, t: Data, position: Int) {

                val ivIcon = holder.getView<ImageView>(R.id.iv_icon)
                val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                holder.setText(R.id.tv_icon_name,t.name)
                // The decoded bitmap is wrapped in a BitmapDrawable and set as the ImageView
                // background rather than as its image content; the background view below is loaded
                // the same way.
                Glide.with(ivIcon.context).asBitmap().load(t.iconFullUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val drawable: Drawable = BitmapDrawable(resource)
                                    ivIcon.background = drawable
                                }
                            })
                ImageUtils.setImageRound(ivBg)
                Glide.with(ivBg.context).asBitmap().load(t.bgFullUrl)
                    .into(object : SimpleTarget<Bitmap>() {
                                override fun onResourceReady(
                                    resource: Bitmap,
                                    transition: Transition<in Bitmap>?
                                ) {
                                    val drawable: Drawable = BitmapDrawable(resource)
                                    ivBg.background = drawable
                                }
                            })
            }
        }
        // position indexes the same dataList the adapter displays, so the fifth cell (position 4)
        // opens dataList[4].
        adapter.setOnItemClickListener { view, holder, position ->
            WebRoute.startWebPage(context,dataList[position])
        }
        return adapter
    }
}
