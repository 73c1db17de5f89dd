/*
 * Shows a four-column grid of the service menu entries passed in by the caller, leaving out any
 * entry whose tcode is MORE. Tapping an entry opens it through WebRoute as a web page. Callers
 * launch the screen through start, which stores the list as a Serializable extra. initView reads
 * that extra back and casts it to ArrayList<Data>.
 */
package com.brirador.home.ui

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.brirador.common.adapter.CommonBindingAdapters
import com.brirador.common.bean.home.Data
import com.brirador.common.global.WebRoute
import com.brirador.common.router.RouterActivityPath
import com.brirador.core.base.activity.BaseViewBindingActivity
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.databinding.HomeActivityServiceMenuBinding

/**
 * 更多菜单页面
 */
@Route(path = RouterActivityPath.Home.PAGER_SERVICE_MENU)
class ServiceMenuActivity : BaseViewBindingActivity<HomeActivityServiceMenuBinding>() {

    override fun isAddState() = false

    override fun getLayoutId() = R.layout.home_activity_service_menu

    override fun initView() {
        titleBar.setTitle("更多")
        // 1. 获取传递过来的数据
        val menuList = intent.getSerializableExtra(INTENT_KEY_MENU_LIST) as ArrayList<Data>
        // 2. 移除更多项
        menuList.removeAll { it.tcode == "MORE" }

        // 3. 显示数据
        val glm = GridLayoutManager(this, 4)
        // Four columns scrolling vertically, so seven entries fill one row of four and one row of
        // three.
        glm.orientation = GridLayoutManager.VERTICAL
        binding.rvHomeGridView.layoutManager = glm
        // The adapter gets the list after the MORE entries are removed, so this screen never
        // offers a link back to itself.
        binding.rvHomeGridView.adapter = initAdapter(menuList)
    }

    // 宫格列表Adapter
    private fun initAdapter(menuList: ArrayList<Data>): SimpleRecyclerAdapter<Data> {
        val adapter = object :
            SimpleRecyclerAdapter<Data>(this, menuList, R.layout.home_item_grid_item_view) {
            // Loads the icon at its original size from iconFullUrl and shows the entry name below
            // it.
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                CommonBindingAdapters.loadImageOriginal(holder.getView(R.id.item_image), data.iconFullUrl)
                holder.setText(R.id.item_title, data.name)
            }
        }
        // The position indexes menuList, the same filtered list the adapter displays, so the
        // tapped cell and the opened entry stay aligned.
        adapter.setOnItemClickListener { _, _, position ->
            WebRoute.startWebPage(this, menuList[position])
        }
        return adapter
    }

    companion object {
        private const val INTENT_KEY_MENU_LIST = "menu_list"

        /**
         * 启动更多页面
         */
        fun start(context: Context, menuList: ArrayList<Data>) {
            val intent = Intent(context, ServiceMenuActivity::class.java)
            // ArrayList is Serializable, so this uses the Serializable overload of putExtra. The
            // cast in initView depends on the list arriving as an ArrayList of Data.
            intent.putExtra(INTENT_KEY_MENU_LIST, menuList)
            context.startActivity(intent)
        }
    }
}
