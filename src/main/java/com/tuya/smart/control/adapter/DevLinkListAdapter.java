/*
 * Lists linked devices in a RecyclerView in one of two modes fixed at construction: a plain list
 * with an arrow per row, or a selection list with a checkbox per row. Each row's DevLinkBean is
 * resolved to a DeviceBean and a room name by devId through the TuyaHomeSdk data instance. In
 * choose mode, checkedNum counts both rows that are already related and rows the user ticks (the
 * ticked ones are kept in mCheckedData), and new ticks are refused with a toast once that count
 * reaches 3. Rows appear only after setData, and getCheckedData returns the current selection.
 */
package com.tuya.smart.control.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DevLinkListAdapter extends RecyclerView.Adapter<DevLinkListAdapter.ViewHolder> {

    private List<DevLinkBean> mData;
    private Context mContext;
    private int mType;
    /**
     * Total toward the cap of 3: related rows counted as they are bound, plus ticks minus unticks
     * made through the choose button.
     */
    private int checkedNum;
    private List<DevLinkBean> mCheckedData;
    /**
     * Remembers which related rows have already been counted in checkedNum.
     */
    private List<DevLinkBean> mRelatedData = new ArrayList<>();

    public final static int LINK_LIST = 1; // 联动列表
    public final static int LINK_CHOOSE = 2; // 联动设备选择

    public DevLinkListAdapter(Context context, int type) {
        this.mContext = context;
        mType = type;
        mCheckedData = new ArrayList<>();
    }

    public void setData(List<DevLinkBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public DevLinkListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.panel_link_list_item, parent, false);
        // The mode is passed to each holder, so row visibility is set once when the holder is
        // created rather than on every bind.
        DevLinkListAdapter.ViewHolder holder = new DevLinkListAdapter.ViewHolder(v, mType);
        return holder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView name;
        TextView room;
        ImageView arrow;
        CheckBox choose;
        View chooseBtn;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            icon = itemView.findViewById(R.id.sd_dev_icon);
            name = itemView.findViewById(R.id.tv_dev_name);
            room = itemView.findViewById(R.id.tv_dev_room);
            arrow = itemView.findViewById(R.id.iv_item_arrow);
            choose = itemView.findViewById(R.id.cb_choose_dev);
            chooseBtn = itemView.findViewById(R.id.btn_choose_dev);

            // With any other type value, the arrow and checkbox keep the visibility given in the
            // layout.
            if (type == LINK_LIST) {
                arrow.setVisibility(View.VISIBLE);
                choose.setVisibility(View.GONE);
                chooseBtn.setVisibility(View.GONE);
            } else if (type == LINK_CHOOSE) {
                arrow.setVisibility(View.GONE);
                choose.setVisibility(View.VISIBLE);
                chooseBtn.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final DevLinkBean devLinkBean = mData.get(position);

        DeviceBean bean = getDeviceBean(devLinkBean);
        // When the device is not found in the SDK data, no view of this holder is updated on this
        // bind.
        if (bean == null) {
            return;
        }

        // An empty icon URL leaves the drawee's current controller in place.
        if (!TextUtils.isEmpty(bean.getIconUrl())) {
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(bean.getIconUrl())
                    .setAutoPlayAnimations(true)
                    .build();
            holder.icon.setController(controller);
        }
        holder.name.setText(bean.getName());

        // getDeviceRoom returns "" when the device has no room, and that hides the room label.
        if (!TextUtils.isEmpty(getDeviceRoom(devLinkBean))) {
            holder.room.setVisibility(View.VISIBLE);
            holder.room.setText(getDeviceRoom(devLinkBean));
        } else {
            holder.room.setVisibility(View.GONE);
        }

        holder.chooseBtn.setTag(devLinkBean);

        if (mType == LINK_CHOOSE && devLinkBean != null) {
            // Already related rows are disabled, so they stay counted and cannot be toggled.
            holder.chooseBtn.setEnabled(!devLinkBean.getIsRelate());
            holder.choose.setEnabled(!devLinkBean.getIsRelate());
            // The check state is read from mCheckedData (via equals), so a recycled holder shows
            // this row's selection, not the previous row's.
            holder.choose.setChecked(mCheckedData.contains(devLinkBean));
            if (devLinkBean.getIsRelate() && !mRelatedData.contains(devLinkBean)) {
                // Rows already linked count toward the selection cap, each one only once.
                mRelatedData.add(devLinkBean);
                checkedNum++;
            }
        }

        // The listener is attached in both modes, but in LINK_LIST mode the button is GONE.
        holder.chooseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is set on bind from the checked list, so it matches this item.
                if (holder.choose.isChecked()) {
                    holder.choose.setChecked(false);
                    mCheckedData.remove(devLinkBean);
                    checkedNum--;
                } else {
                    // Example: one related row has been bound and two rows are ticked, so
                    // checkedNum is 3, and the next tick only shows the limit toast.
                    if (checkedNum < 3) {
                        holder.choose.setChecked(true);
                        mCheckedData.add(devLinkBean);
                        checkedNum++;
                    } else if (checkedNum >= 3) {
                        ToastUtil.shortToast(mContext, mContext.getString(R.string.link_limit));
                    }
                }
            }
        });
    }

    /**
     * Returns the adapter's own list rather than a copy, so the caller sees later ticks and
     * unticks.
     */
    public List<DevLinkBean> getCheckedData() {
        return mCheckedData;
    }

    private DeviceBean getDeviceBean(DevLinkBean devLinkBean) {
        DeviceBean deviceBean = null;
        if (devLinkBean != null) {
            // Returns null when the SDK has no device for this devId.
            deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devLinkBean.getDevId());
        }
        return deviceBean;
    }

    private String getDeviceRoom(DevLinkBean devLinkBean) {
        String room = "";
        if (devLinkBean != null) {
            RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devLinkBean.getDevId());
            if (roomBean != null) {
                room = roomBean.getName();
            }
        }
        return room;
    }

    /**
     * Needs setData to have been called and a position within the list; otherwise mData.get
     * throws.
     */
    public String getDevId(int position) {
        DevLinkBean devLinkBean = mData.get(position);
        return devLinkBean.getDevId();
    }

    @Override
    public int getItemCount() {
        // Before setData, the list is null and the adapter reports no rows.
        return mData == null ? 0 : mData.size();
    }
}
