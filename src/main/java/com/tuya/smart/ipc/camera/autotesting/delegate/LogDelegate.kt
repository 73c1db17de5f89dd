/*
 * Shows each String item as one line of log text: onCreateViewHolder inflates the log row layout
 * and onBindViewHolder copies the string into the holder's single TextView.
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

class LogDelegate : ItemViewDelegate<String, LogDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.auto_testing_execute_log_recycle_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // Set on every bind, since a recycled holder still shows the previous line until it is
        // overwritten.
        holder.tv.text = item
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv: TextView = view.findViewById<TextView>(R.id.auto_testing_log_tv)
    }
}
