/*
 * Renders TestCase items as removable rows: onCreateViewHolder inflates the remove-case layout,
 * and onBindViewHolder shows the case name and attaches a listener to the delete view.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate

class RemoveCaseDelegate:ItemViewDelegate<TestCase, RemoveCaseDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auto_testing_program_edit_remove_case_item,
            parent,
            false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: TestCase) {
        // Set on every bind, so a recycled row never shows an earlier case's name.
        holder.tv.text = item.name
        holder.delete.setOnClickListener {
        }
    }

    class ViewHolder(view:View): RecyclerView.ViewHolder(view){
        val tv:TextView = view.findViewById<TextView>(R.id.program_edit_remove_item_name)
        /**
         * Typed as plain View, so the delete control may be any widget in the layout.
         */
        val delete:View = view.findViewById(R.id.program_edit_remove_ig)
    }
}
