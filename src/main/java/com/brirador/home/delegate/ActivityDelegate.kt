/*
 * Renders the ACTIVITY home component as a titled horizontal list of activity cards and opens a
 * browser page when a card is tapped. convert hides the container when the data list is empty.
 * Otherwise it sets the title and attaches a fresh LinearLayoutManager together with an adapter
 * built by initAdapter, whose click listener calls the inherited startWebPage.
 */
package com.brirador.home.delegate

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.brirador.common.bean.home.Data
import com.brirador.common.ui.activity.BrowserActivity
import com.brirador.common.utils.ImageUtils
import com.brirador.common.utils.UrlUtils
import com.brirador.core.recyclerview.SimpleRecyclerAdapter
import com.brirador.core.recyclerview.ViewHolder
import com.brirador.home.R
import com.brirador.home.bean.ActivityItem
import com.brirador.home.bean.ComponentCode
import com.brirador.home.bean.ComponentWrapperBean

class ActivityDelegate : HomeDelegate() {

    override fun isForViewType(data: ComponentWrapperBean, position: Int): Boolean {
        return data.componentCode == ComponentCode.ACTIVITY.code
    }

    override fun convert(
        holder: ViewHolder,
        t: ComponentWrapperBean,
        position: Int
    ) {
        super.convert(holder, t, position)
        // The holder may be reused, so both branches set the container visibility explicitly.
        if (t.isDataListEmpty()) {
            holder.setVisible(R.id.ll_container, View.GONE)
            return
        }
        holder.setVisible(R.id.ll_container, View.VISIBLE)
        holder.setText(R.id.tv_title, t.componentName)

        // A new layout manager and adapter are created on each bind, so the list always reflects
        // this component's current dataList.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val recyclerView = holder.getView(R.id.recycler_view) as RecyclerView
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = initAdapter(t.dataList)

    }

    override fun toWebPageWithParam(data: Data) {
        val webUrl =
            UrlUtils.urlWithParam(data.appHtmlUrl)
                .append("&activityId=${data.id}")
                .toString()

        // online == 1 shows a fixed sign-up title. Any other value wraps the activity name in #,
        // e.g. the name Run gives "#Run#".
        val title = if (data.online == 1) "活动报名" else "#${data.name}#"
        BrowserActivity.start(context, webUrl, title)
    }

    private fun initAdapter(dataList: List<Data>): SimpleRecyclerAdapter<Data> {
        val adapter = object : SimpleRecyclerAdapter<Data>(
            context,
            dataList,
            R.layout.home_item_activity_item_view
        ) {
            override fun convert(holder: ViewHolder, data: Data, position: Int) {
                // Display strings are assembled here, e.g. a count of 12 becomes "12人参与".
                val activityItem = ActivityItem(
                    "${data.count}人参与",
                    "活动时间：${data.startTime}至${data.endTime}",
                    data.name,
                    data.pictureUrls,
                    "地址：${data.precinctName}"
                )
                val tvPeople = holder.getView(R.id.tv_people) as TextView
                // The participant count is hidden for payActivity == 1 and shown otherwise. Both
                // branches are needed because item views are recycled.
                if (data.payActivity==1){
                    tvPeople.visibility=View.GONE
                }else{
                    tvPeople.visibility=View.VISIBLE
                }
               
                holder.setText(R.id.tv_name, activityItem.name)
                holder.setImageUrl(R.id.iv_image, activityItem.pictureUrls)
                holder.setText(R.id.tv_addr, activityItem.precinctName)
                holder.setText(R.id.tv_time, activityItem.date)
                holder.setText(R.id.tv_people, activityItem.count)


                ImageUtils.setImageRound(holder.getView(R.id.iv_image) as ImageView)
                // status 3 shows the tv_over label, and any other status hides it.
                if (data.status==3){
                    holder.setVisible(R.id.tv_over,View.VISIBLE)
                }else{
                    holder.setVisible(R.id.tv_over,View.GONE)
                }
                // With exactly one activity, the card is widened to the screen width minus 30dp.
                // For example, a 1080px screen at density 3 gives 1080 - 90 = 990px. The width is
                // changed on the existing LayoutParams object.
                if(dataList.size==1){
                    val view: RelativeLayout =holder.getView(R.id.rl_layout)as RelativeLayout
                    val params=view.layoutParams
                    params.width=ScreenUtils.getScreenWidth()-ConvertUtils.dp2px(30f)
                }
            }
        }

        // Item clicks open this component's own item; toWebPageWithParam builds the target URL.
        adapter.setOnItemClickListener { _, _, position -> startWebPage(position, dataList) }
        return adapter
    }


}
