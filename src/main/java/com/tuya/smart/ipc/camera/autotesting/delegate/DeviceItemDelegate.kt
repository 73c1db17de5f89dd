/*
 * Lists DeviceBean entries with their name and an online or offline status, and hands taps to the
 * ClickCallback passed in. The divider of the last row in the adapter's list is hidden. Each bind
 * sets every view again, so recycled rows show only the current device.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate
import com.tuya.smart.sdk.bean.DeviceBean

class DeviceItemDelegate(private val clickCallback: ClickCallback) : ItemViewDelegate<DeviceBean, DeviceItemDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.manba_recycleview_item_layout, parent, false)
        return ViewHolder(view)
    }

    interface ClickCallback{
        fun onClick(item:DeviceBean)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: DeviceBean) {
        val itemLength = adapter.items.size
        // indexOf finds the first equal item, so only the entry at index size - 1 hides its
        // divider; INVISIBLE keeps the row height unchanged.
        val indexItem = adapter.items.indexOf(item)
        if (indexItem == itemLength - 1) {
            holder.line.visibility = View.INVISIBLE
        } else {
            holder.line.visibility = View.VISIBLE
        }
        holder.tv.text = item.name
        holder.status.text = holder.status.context.resources.getString(if (item.isOnline) R.string.camera_auto_device_online else R.string.camera_auto_device_offline)
        // Text and colour both follow isOnline: green for online, the gray text colour for
        // offline.
        holder.status.setTextColor(holder.itemView.context.resources.getColor(if (item.isOnline) R.color.green else R.color.text_gray))
        holder.itemView.setOnClickListener { clickCallback.onClick(item) }
    }

    class ViewHolder(view: View):RecyclerView.ViewHolder(view){
        val tv:TextView = view.findViewById<TextView>(R.id.manba_recycle_item_text)
        val status:TextView = view.findViewById<TextView>(R.id.manba_recycle_item_text_tip)
        val line:View = view.findViewById<View>(R.id.program_list_line)
    }
}
