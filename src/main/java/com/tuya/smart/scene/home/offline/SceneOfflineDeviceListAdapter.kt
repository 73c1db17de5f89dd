/*
 * Shows a list of devices as rows, each inflated from the item layout and rendered by a view
 * holder that fills a cell with the device icon and name. Lists arrive through ListAdapter
 * submission and are compared with OfflineDeviceDiff to decide which rows change.
 */
package com.tuya.smart.scene.home.offline

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tuya.smart.scene.home.databinding.SceneDialogFragmentOfflineDeviceItemBinding
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.widget.common.cell.TYCommonCell

class SceneOfflineDeviceListAdapter :
    ListAdapter<DeviceBean, RecyclerView.ViewHolder>(OfflineDeviceDiff) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView attaches
        // item views itself.
        val binding = SceneDialogFragmentOfflineDeviceItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SceneOfflineDeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val deviceBean = getItem(position)
        // This cast holds because onCreateViewHolder creates only this holder type for every view
        // type.
        val viewHolder = holder as SceneOfflineDeviceViewHolder
        viewHolder.updateView(deviceBean)
    }

    private class SceneOfflineDeviceViewHolder(binding: SceneDialogFragmentOfflineDeviceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The cell is taken once from the binding so that each bind reuses it instead of looking
         * it up again.
         */
        private val tyCommonCell: TYCommonCell = binding.tyDeviceCell

        fun updateView(deviceBean: DeviceBean) {
            // The icon is set only when the URL is neither null nor empty, while the title is set
            // on every bind.
            if (!TextUtils.isEmpty(deviceBean.iconUrl)) {
                tyCommonCell.setIcon(deviceBean.iconUrl)
            }
            tyCommonCell.setTitle(deviceBean.name)
        }

    }
}
