/*
 * Supplies the row type for plain String items in a multi-type RecyclerView list:
 * onCreateViewHolder inflates the add-case row layout without attaching it to the parent, and
 * onBindViewHolder puts a click listener on the whole row.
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

class AddCaseDelegate : ItemViewDelegate<String, AddCaseDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auto_testing_program_edit_add_case_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        holder.itemView.setOnClickListener {  }
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        /**
         * Resolved once when the holder is created, so binding recycled rows does not repeat the
         * view lookup.
         */
        val tv:TextView = view.findViewById<TextView>(R.id.auto_testing_report_title_tv)
    }
}
