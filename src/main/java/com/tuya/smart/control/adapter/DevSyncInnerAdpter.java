/*
 * Shows the devices of a sync-control group, preceded by one header row when isAllOtherFamily is
 * true. That flag shifts every position: getItemCount adds one row, getItemViewType maps position
 * 0 to the header, and onBindViewHolder subtracts one to index the device list. The adapter keeps
 * its own list, filled in the constructor and replaced through updateData, which also resets the
 * flag and redraws.
 */
package com.tuya.smart.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.DeviceSyncControlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 同步控制的设备列表
 */
public class DevSyncInnerAdpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private boolean isAllOtherFamily = false;
    private final static int HEAD_VIEW = 0;
    private final static int BODY_VIEW = 1;
    /**
     * A separate list, so later changes to the caller's list do not alter the rows until
     * updateData is called.
     */
    private List<DeviceSyncControlBean.DeviceInfo> deviceInfoList = new ArrayList<>();

    public DevSyncInnerAdpter(Context context, List<DeviceSyncControlBean.DeviceInfo> list, boolean isAllOtherFamily) {
        mContext = context;
        // The list passed in must not be null, because addAll throws on null.
        deviceInfoList.addAll(list);
        this.isAllOtherFamily = isAllOtherFamily;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // HEAD_VIEW is only produced for position 0 while isAllOtherFamily is true.
        if (i == HEAD_VIEW) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.panel_dev_sync_control_item_header, viewGroup, false);
            DeviceItemHeader deviceItemHeader = new DeviceItemHeader(inflate);
            return deviceItemHeader;
        } else {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.panel_dev_sync_control_dev_item, viewGroup, false);
            DeviceItemHolder deviceItemHolder = new DeviceItemHolder(inflate);
            return deviceItemHolder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DeviceItemHeader) {
            // The header is shown only when the flag is set; otherwise it is hidden.
            if (isAllOtherFamily) {
                ((DeviceItemHeader) viewHolder).itemView.setVisibility(View.VISIBLE);
            } else {
                ((DeviceItemHeader) viewHolder).itemView.setVisibility(View.GONE);
            }
        } else if (viewHolder instanceof DeviceItemHolder) {
            int position;
            if (isAllOtherFamily) {
                // Example: with the flag set and 3 devices there are 4 rows, and adapter position
                // 2 reads list index 1.
                position = i - 1;
            } else {
                position = i;
            }
            // If the device has no name of its own, its device name is shown instead.
            if(TextUtils.isEmpty(deviceInfoList.get(position).getName())){
                ((DeviceItemHolder) viewHolder).devNameTv.setText(deviceInfoList.get(position).getDevName());
            } else {
                ((DeviceItemHolder) viewHolder).devNameTv.setText(deviceInfoList.get(position).getName());
            }
            // Only a null URL skips loading; an empty string is still passed to Fresco.
            if (deviceInfoList.get(position).getIconUrl() != null) {
                DraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(deviceInfoList.get(position).getIconUrl())
                        .setAutoPlayAnimations(true)
                        .build();
                ((DeviceItemHolder) viewHolder).iconIv.setController(controller);
            }
        }

    }

    public void updateData(List<DeviceSyncControlBean.DeviceInfo> list, boolean isAllOtherFamily) {
        // A null or empty list is ignored, leaving the old rows and the old flag unchanged, so
        // this method cannot clear the list.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.isAllOtherFamily = isAllOtherFamily;
        deviceInfoList.clear();
        deviceInfoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (isAllOtherFamily) {
            // The extra row is the header at position 0.
            return deviceInfoList.size() + 1;
        } else {
            return deviceInfoList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Without the flag, every position is a device row.
        if (!isAllOtherFamily) {
            return BODY_VIEW;
        } else {
            if (position == 0) {
                return HEAD_VIEW;
            } else {
                return BODY_VIEW;
            }
        }
    }

    static class DeviceItemHolder extends RecyclerView.ViewHolder {

        TextView devNameTv;
        SimpleDraweeView iconIv;

        public DeviceItemHolder(View itemView) {
            super(itemView);
            iconIv = itemView.findViewById(R.id.iv_dev_icon);
            devNameTv = itemView.findViewById(R.id.tv_dev_name);
        }
    }

    static class DeviceItemHeader extends RecyclerView.ViewHolder {
        public DeviceItemHeader(View itemView) {
            super(itemView);
        }
    }
}
