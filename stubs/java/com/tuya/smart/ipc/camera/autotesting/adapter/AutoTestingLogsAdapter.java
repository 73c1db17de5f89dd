/*
 * Stand-in for the vendor's log file list adapter of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.callback.AutoTestOnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the names of the stored log files; clicks go to the listener. */
public class AutoTestingLogsAdapter extends RecyclerView.Adapter<AutoTestingLogsAdapter.ViewHolder> {
    private final Context context;
    private final AutoTestOnItemClickListener<String> listener;
    private final List<String> logs = new ArrayList<>();

    public AutoTestingLogsAdapter(Context context, AutoTestOnItemClickListener<String> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void updateLogs(List<String> names) {
        logs.clear();
        if (names != null) {
            logs.addAll(names);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_testing_log_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = logs.get(position);
        holder.name.setText(name);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, name));
        holder.itemView.setOnLongClickListener(v -> {
            listener.onItemLongClick(v, name);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.auto_testing_log_file_tv);
        }
    }
}
