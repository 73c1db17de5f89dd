/*
 * Stand-in for the vendor control bundle's sync-control screen (route "devSyncControl"), written
 * from the callers (DevSyncControlPresenter): the home's sync groups (each with its devices) and the
 * devices in no group; picking a row and saving moves the current device into that group, or into a
 * new group with the picked device; clearing takes it out of its group.
 */
package com.tuya.smart.control.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.adapter.DevSyncInnerAdpter;
import com.tuya.smart.control.bean.DeviceSyncControlBean;
import com.tuya.smart.control.presenter.DevSyncControlPresenter;
import com.tuya.smart.control.view.IDevSyncControl;

import java.util.ArrayList;
import java.util.List;

public class DevSyncControlActivity extends AppCompatActivity implements IDevSyncControl.IDevSyncControlView {

    private DevSyncControlPresenter presenter;
    private DeviceSyncControlBean shown;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView clear;
    private TextView save;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_sync_control);
        String devId = getIntent().getStringExtra("devId");
        presenter = new DevSyncControlPresenter(this, this, devId);
        clear = findViewById(R.id.tv_clear_choose);
        save = findViewById(R.id.tv_menu_title);
        View.OnClickListener onClick = v -> presenter.onClick(v);
        clear.setOnClickListener(onClick);
        save.setOnClickListener(onClick);
        findViewById(R.id.tv_cancel).setOnClickListener(onClick);
        RecyclerView list = findViewById(R.id.rv_sync_control);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_sync_control_row, parent, false);
                RecyclerView devices = row.findViewById(R.id.rv_sync_row_devices);
                devices.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                List<DeviceSyncControlBean.GroupInfo> groups = shown.getMcGroups();
                TextView title = holder.itemView.findViewById(R.id.tv_sync_row_title);
                RecyclerView devices = holder.itemView.findViewById(R.id.rv_sync_row_devices);
                boolean checked;
                if (position < groups.size()) {
                    DeviceSyncControlBean.GroupInfo group = groups.get(position);
                    title.setText(group.getGroupName());
                    devices.setVisibility(View.VISIBLE);
                    devices.setAdapter(new DevSyncInnerAdpter(holder.itemView.getContext(), group.getDevices(), false));
                    checked = group.isCurrentDev();
                } else {
                    DeviceSyncControlBean.DeviceInfo device = shown.getDeviceList().get(position - groups.size());
                    title.setText(device.getName() != null ? device.getName() : device.getDevName());
                    devices.setVisibility(View.GONE);
                    checked = device.isCurrentDev();
                }
                holder.itemView.setBackgroundColor(checked ? Color.parseColor("#E3F2FD") : Color.WHITE);
                holder.itemView.findViewById(R.id.iv_sync_row_check).setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                holder.itemView.setOnClickListener(v -> {
                    presenter.updateChangeState(true);
                    presenter.onItemCheck(holder.getAdapterPosition());
                });
            }

            @Override
            public int getItemCount() {
                return shown == null ? 0 : shown.getMcGroups().size() + shown.getDeviceList().size();
            }
        };
        list.setAdapter(adapter);
        updateTextState(false);
        presenter.initData(devId);
    }

    @Override
    public void showData(DeviceSyncControlBean bean) {
        shown = bean;
        if (shown.getMcGroups() == null) shown.setMcGroups(new ArrayList<>());
        if (shown.getDeviceList() == null) shown.setDeviceList(new ArrayList<>());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishOut() {
        finish();
    }

    @Override
    public void updateTextState(boolean enabled) {
        clear.setEnabled(enabled);
        clear.setTextColor(enabled ? Color.parseColor("#1E88E5") : Color.GRAY);
    }

    @Override
    public void onBackPressed() {
        presenter.quit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
