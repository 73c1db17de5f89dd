/*
 * Base delegate for home-screen components. convert() copies the bound component's items into a
 * cached list, or collapses the row to 0x0 when there are none. Clicks go through startWebPage,
 * which passes the chosen item and its list to WebRoute. The listener given to WebRoute opens
 * WEB_URL actions straight in the browser and hands any other action to the subclass's
 * toWebPageWithParam.
 */
package com.brirador.home.delegate

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brirador.common.bean.common.type.ActionType
import com.brirador.common.bean.home.Data
import com.brirador.common.global.OnWebPageListener
import com.brirador.common.global.WebRoute
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.core.recyclerview.BaseDelegate
import com.brirador.core.recyclerview.MultiRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ComponentWrapperBean

abstract class HomeDelegate: BaseDelegate<ComponentWrapperBean>(), MultiRecyclerAdapter.OnItemClickListener {

    /**
     * One list serves every row this delegate binds, and each convert() replaces it, so it holds
     * only the most recently bound component's items.
     */
    private val dataList = ArrayList<Data>()

    override fun getItemViewLayoutId(): Int {
        return R.layout.home_item_common_view
    }

    override fun convert(holder: ViewHolder, t: ComponentWrapperBean, position: Int) {
        if (t.isDataListEmpty()) {
            // Zero width and height hide the row while it stays in the adapter.
            holder.itemView.layoutParams = RecyclerView.LayoutParams(0, 0)
            return
        }
        with(dataList){
            clear()
            addAll(t.dataList)
        }
    }

    override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
        startWebPage(position)
    }

    /**
     * 页面跳转
     */
    fun startWebPage(position: Int, dataList: List<Data> = this.dataList) {
        // The default list is empty when convert() never filled it, so subclasses that use the
        // default must call super.convert().
        if(dataList.isEmpty()) throw IllegalArgumentException("请检查子类 convert() 方法是否正确调用 super.convert()")
        val data = dataList[position]
        WebRoute.startWebPage(context, data, dataList, object : OnWebPageListener {
            override fun action(data: Data) {
                val action = data.action
                if (action.type == ActionType.WEB_URL) {
                    BrowserActivity.start(context, action.value)
                } else {
                    toWebPageWithParam(data)
                }
            }
        })
    }

    abstract fun toWebPageWithParam(data: Data)
}
