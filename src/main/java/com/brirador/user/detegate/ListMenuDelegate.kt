/*
 * Renders a menu group whose menuName is "listMenu" as a nested list of title rows, using the same
 * outer row layout and inner RecyclerView id as the card menu. Each bind installs a new adapter
 * over the group's menuList. Each row shows the entry's name, except that the row with tcode
 * "MY_COMMUNITY" shows the current precinct name from LocalManager instead. Tapping a row passes
 * its entry to WebRoute.startWebPage.
 */
package com.brirador.user.detegate

import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.home.Data
import com.brirador.common.global.LocalManager
import com.brirador.common.global.WebRoute
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.core.ui.widget.XTextView
import com.brirador.user.R
import com.brirador.user.bean.MenuWrapperBean

class ListMenuDelegate: BaseDelegate<MenuWrapperBean>() {

    override fun getItemViewLayoutId(): Int {
        return R.layout.user_item_grid_view
    }

    override fun isForViewType(item: MenuWrapperBean, position: Int): Boolean {
        return item.menuName == "listMenu"
    }

    override fun convert(holder: ViewHolder, t: MenuWrapperBean, position: Int) {
        val recycler = holder.getView<RecyclerView>(R.id.rv_user_grid_view)
        recycler.adapter = initAdapter(t.menuList)
    }


    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val adapter = object : SimpleRecyclerAdapter<Data>(context,dataList,R.layout.user_item_menu_view){
            override fun convert(holder: ViewHolder, t: Data, position: Int) {

                val tvTitle = holder.getView<XTextView>(R.id.tv_title)
                tvTitle.setTagText(t.name)
                // Only the MY_COMMUNITY row has its text replaced after setTagText; all other rows
                // keep what setTagText set.
                if (t.tcode == "MY_COMMUNITY") {
                    tvTitle.text = LocalManager.getInstance().precinctName
                }

            }
        }
        // position indexes the same dataList the adapter was built from, so each tap maps to the
        // Data entry of the tapped row.
        adapter.setOnItemClickListener { view, holder, position ->
            WebRoute.startWebPage(context,dataList[position])
        }
        return adapter
    }
}
