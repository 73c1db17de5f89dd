/*
 * Stand-in for the vendor control bundle's device list of one room, written from the callers: the
 * devices of a room in the multi-control device picker; a device already in the group shows as
 * added and cannot be picked; the "-1" row means the room has no device.
 */
package com.tuya.smart.control.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuyasmart.stencil.adapter.BaseRoomDevAdapter;

import java.util.ArrayList;
import java.util.List;

public class PanelDeviceListAdapter extends RecyclerView.Adapter<PanelDeviceListAdapter.ViewHolder>
        implements BaseRoomDevAdapter.RoomListAdapter<PanelDeviceBean> {

    public interface OnItemClickListener {
        void onItemClick(PanelDeviceBean bean);
    }

    private final Context context;
    private final long roomKey;
    private final List<PanelDeviceBean> data = new ArrayList<>();
    private OnItemClickListener listener;

    public PanelDeviceListAdapter(Context context, long roomKey) {
        this.context = context;
        this.roomKey = roomKey;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void setData(List<PanelDeviceBean> devices) {
        data.clear();
        data.addAll(devices);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.panel_choose_device_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PanelDeviceBean bean = data.get(position);
        if ("-1".equals(bean.getDevId())) {
            holder.name.setText(R.string.ty_no_device);
            holder.room.setText("");
            holder.state.setText("");
            holder.itemView.setOnClickListener(null);
            return;
        }
        holder.name.setText(bean.getName());
        holder.room.setText(bean.getRoomName());
        holder.state.setText(bean.isRule() ? context.getString(R.string.ty_device_added) : "");
        holder.name.setTextColor(bean.isRule() ? Color.GRAY : Color.BLACK);
        holder.itemView.setOnClickListener(bean.isRule() ? null : v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView room;
        final TextView state;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_choose_dev_name);
            room = view.findViewById(R.id.tv_choose_dev_room);
            state = view.findViewById(R.id.tv_choose_dev_state);
        }
    }
}
