/*
 * Draws two-column result rows for CaseResultBean items. A bean flagged isTitle becomes the
 * header, showing localized column labels in black with the first column centred. Every other bean
 * shows its name left-aligned in gray, plus a pass or fail label coloured green or red from its
 * pass flag.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.ipc.camera.autotest.R
import com.tuya.smart.ipc.camera.autotesting.bean.CaseResultBean
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate

class CaseResultDelegate : ItemViewDelegate<CaseResultBean, CaseResultDelegate.ViewHolder>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.auto_camera_recycle_item_case_result, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: CaseResultBean) {
        val resources = holder.itemView.context.resources
        // Both branches set the text, the colour and tv1's gravity, because a recycled holder may
        // carry a header's styling into a data row or the reverse.
        if (item.isTitle) {
            holder.tv1.text = resources.getString(R.string.camera_auto_case_name)
            holder.tv1.gravity = Gravity.CENTER
            holder.tv1.setTextColor(Color.BLACK)
            holder.tv2.setText(resources.getString(R.string.camera_auto_case_test_result))
            holder.tv2.setTextColor(Color.BLACK)
        } else {
            holder.tv1.text = item.name
            holder.tv1.gravity = Gravity.LEFT
            holder.tv1.setTextColor(Color.GRAY)
            // A true pass flag selects the success string in green; false selects the failure
            // string in red.
            if (item.pass) {
                holder.tv2.setText(resources.getString(R.string.camera_auto_test_restult_successed))
                holder.tv2.setTextColor(Color.GREEN)
            } else {
                holder.tv2.setText(resources.getString(R.string.camera_auto_test_restult_failed))
                holder.tv2.setTextColor(Color.RED)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv1 = view.findViewById<TextView>(R.id.auto_test_case_result_tv1)
        val tv2 = view.findViewById<TextView>(R.id.auto_test_case_result_tv2)
    }
}
