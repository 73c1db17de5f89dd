/*
 * Shows GroupDeviceDetailBean entries as rows in a RecyclerView, one StandardSigMeshHolder per
 * bean. The constructor's list is changed in place by the data methods, and each change rebinds
 * every row through notifyDataSetChanged. Binding picks the icon, tint and background from
 * isChecked and isOnline. When device data, its icon URL or its name is missing, a default icon or
 * "New Device" is shown. Row taps go to the listener given to setOnItemClickListener.
 */
package com.tuya.smart.group.adapter

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean
import com.tuya.smart.group.R
import com.tuya.smart.theme.TyTheme
import com.tuya.smart.uispecs.component.util.DrawableUtils

/**
 * The caller's ArrayList is stored by reference, so edits made outside this class change the rows
 * but only show after a notify call.
 */
class StandardSigMeshAdapter(private val mContext: Context, private val list: ArrayList<GroupDeviceDetailBean>) :
    RecyclerView.Adapter<StandardSigMeshHolder>() {

    fun setDataList(data: List<GroupDeviceDetailBean>) {
        // Clearing first replaces the contents rather than appending.
        this.list.clear()
        this.list.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(bean: GroupDeviceDetailBean) {
        list.add(bean)
        notifyDataSetChanged()
    }

    fun removeData(bean: GroupDeviceDetailBean) {
        // remove matches by equals and drops only the first match; if nothing matches, the list is
        // unchanged but all rows still rebind.
        list.remove(bean)
        notifyDataSetChanged()
    }

    /**
     * This is the live backing list, so edits through it skip notifyDataSetChanged.
     */
    fun getData(): ArrayList<GroupDeviceDetailBean> {
        return list
    }

    /**
     * Stays null until set, and taps do nothing while it is null.
     */
    private var onItemClickListener: ((GroupDeviceDetailBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (GroupDeviceDetailBean) -> Unit) {
        this.onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandardSigMeshHolder {
        // With a null parent, the layout params on the item layout's root are not applied.
        val view = LayoutInflater.from(mContext).inflate(R.layout.group_recycle_item_standard_sigmesh, null)
        return StandardSigMeshHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StandardSigMeshHolder, position: Int) {
        val bean = list[position]

        val checked = bean.isChecked
        val online = bean.isOnline

        // Checked rows get the delete icon and unchecked rows the add icon. Online rows use the M2
        // or M3 tint, and offline rows use M2_1 or M3_1 and show tvOnLine. For example, checked
        // and offline gives a delete icon tinted with M2_1().n1 on group_shape_added_offline, with
        // the label visible. Each branch sets all three views, so a recycled row keeps nothing
        // from its last bean.
        if (checked) {
            if (online) {
                // 设备在线并被选中
                var localDrawable = mContext.resources.getDrawable(R.drawable.group_icon_delete)
                localDrawable = DrawableUtils.tintDrawable(localDrawable, TyTheme.M2().n1)
                holder.imgIcon.setImageDrawable(localDrawable)
                holder.imgIcon.setBackgroundResource(R.drawable.group_shape_delete)
                holder.tvOnLine.visibility = View.GONE
            } else {
                // 设备离线但被选中
                var localDrawable = mContext.resources.getDrawable(R.drawable.group_icon_delete)
                localDrawable = DrawableUtils.tintDrawable(localDrawable, TyTheme.M2_1().n1)
                holder.imgIcon.setImageDrawable(localDrawable)
                holder.imgIcon.setBackgroundResource(R.drawable.group_shape_added_offline)
                holder.tvOnLine.visibility = View.VISIBLE
            }
        } else {
            if (online) {
                // 设备在线但未选中
                var localDrawable = mContext.resources.getDrawable(R.drawable.group_icon_add)
                localDrawable = DrawableUtils.tintDrawable(localDrawable, TyTheme.M3().n1)
                holder.imgIcon.setImageDrawable(localDrawable)
                holder.imgIcon.setBackgroundResource(R.drawable.group_shape_add)
                holder.tvOnLine.visibility = View.GONE
            } else {
                // 设备离线且未选中
                var localDrawable = mContext.resources.getDrawable(R.drawable.group_icon_add)
                localDrawable = DrawableUtils.tintDrawable(localDrawable, TyTheme.M3_1().n1)
                holder.imgIcon.setImageDrawable(localDrawable)
                holder.imgIcon.setBackgroundResource(R.drawable.group_shape_notadd_offline)
                holder.tvOnLine.visibility = View.VISIBLE
            }
        }

        // 设备图标加载
        if (bean.deviceBean == null) {
            // A null deviceBean or an empty iconUrl gets the default icon; otherwise the URL is
            // parsed and loaded by the SimpleDraweeView.
            holder.imgDevice.setImageResource(R.drawable.panel_device_icon)
        } else if (TextUtils.isEmpty(bean.deviceBean.iconUrl)) {
            holder.imgDevice.setImageResource(R.drawable.panel_device_icon)
        } else {
            val uri = Uri.parse(bean.deviceBean.iconUrl)
            holder.imgDevice.setImageURI(uri)
        }

        // 设备名称
        holder.tvDeviceName.setText(
            if (bean.deviceBean == null) "New Device" else bean.deviceBean.name ?: "New Device")

        // 房间名称
        if (TextUtils.isEmpty(bean.belongRoomName)) {
            // A null or empty room name hides the view; the else branch makes it visible again,
            // since a recycled row may be hidden.
            holder.tvRoomName.visibility = View.GONE
        } else {
            holder.tvRoomName.setText(bean.belongRoomName)
            holder.tvRoomName.visibility = View.VISIBLE
        }

        // 设置点击事件
        holder.itemView.setOnClickListener {
            // The listener receives the bean captured at bind time. The listener itself is read at
            // click time, so a listener set after binding still applies.
            onItemClickListener?.invoke(bean)
        }
    }
}
