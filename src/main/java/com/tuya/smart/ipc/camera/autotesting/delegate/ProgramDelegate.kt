/*
 * Lists PlatformProgramBean test programs, one row each with a title and a summary of counts. A
 * tap opens AutoCameraTestCasesListActivity with the isNetwork flag from the constructor and the
 * program id, so the same delegate serves both sources. Each bind also decides the divider from
 * the adapter's shared item list.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.activity.AutoCameraTestCasesListActivity
import com.tuya.smart.ipc.camera.autotesting.bean.PlatformProgramBean
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate

/**
 * 方案列表
 */
class ProgramDelegate(val isNetwork: Boolean) :
    ItemViewDelegate<PlatformProgramBean, ProgramDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.auto_testing_program_recycle_item, parent, false)
        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, item: PlatformProgramBean) {
        // The row whose first matching index equals size - 1 hides its divider; with five
        // programs, that is index 4.
        val itemLength = adapter.items.size
        val indexItem = adapter.items.indexOf(item)
        if (indexItem == itemLength - 1) {
            holder.line.visibility = View.INVISIBLE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        holder.tv.text = item.title

        // The itemView context is captured here and used both by the click handler and for the
        // summary resource.
        val context = holder.itemView.context
        holder.itemView.setOnClickListener {
            AutoCameraTestCasesListActivity.go(context, isNetwork, item.id)
        }
        // Long clicks are consumed without further action
        holder.itemView.setOnLongClickListener {
            val context = holder.itemView.context
            if (isNetwork) {
            } else {
            }
            true
        }
        // The resource is a format string filled by position with repeatCount, caseCount and
        // repeatLinkCount, in that order.
        holder.detail.text = context.resources.getString(R.string.camera_auto_proj_des).format(
            item.repeatCount,
            item.caseCount,
            item.repeatLinkCount
        )
    }

    fun destroy() {
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById<TextView>(R.id.auto_testing_program_title_tv)
        val detail: TextView = view.findViewById<TextView>(R.id.auto_testing_program_detail)
        val line: View = view.findViewById<View>(R.id.program_list_line)
    }
}
