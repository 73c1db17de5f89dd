/*
 * Renders PlatformCaseBean items as rows and reports taps to the ClickCaseListener given at
 * construction. Each bind checks the adapter's shared item list to place the divider. It then sets
 * the title, the id label, the job visibility and the click handler, so recycled holders keep
 * nothing from a prior item.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformCaseBean
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate

class CaseListDelegate(val onClick: ClickCaseListener):ItemViewDelegate<PlatformCaseBean, CaseListDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auto_testing_case_recycle_item, parent, false)
        return ViewHolder(view)
    }

    interface ClickCaseListener{
        fun onClick(item:PlatformCaseBean)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: PlatformCaseBean) {
        // Only the item whose first matching index is size - 1 hides its divider; with three
        // items, that is index 2. INVISIBLE keeps the divider's space.
        val itemLength = adapter.items.size
        val indexItem = adapter.items.indexOf(item)
        if (indexItem == itemLength - 1) {
            holder.line.visibility = View.INVISIBLE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        holder.title.text = item.title
        // Joins the localized label, a colon and item.id.
        holder.id.text = holder.id.context.resources.getString(R.string.camera_auto_case_id) + ":" + item.id
        // TextUtils.isEmpty treats null and empty alike; a null job still becomes the text "null"
        // below, but the view stays GONE.
        if (TextUtils.isEmpty(item.job)) {
            holder.job.visibility = View.GONE
        } else {
            holder.job.visibility = View.VISIBLE
        }
        holder.job.text = item.job.toString()
        holder.itemView.setOnClickListener { onClick.onClick(item) }
    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view){
        val title:TextView = view.findViewById<TextView>(R.id.auto_testing_case_title_tv)
        val id:TextView = view.findViewById<TextView>(R.id.auto_testing_case_id_tv)
        val job:TextView = view.findViewById<TextView>(R.id.auto_testing_case_job_tv)
        val line:View = view.findViewById(R.id.program_list_line)
    }
}
