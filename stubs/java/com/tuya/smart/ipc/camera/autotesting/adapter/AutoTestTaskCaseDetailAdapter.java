/*
 * Stand-in for the vendor's task link list adapter of its IPC auto-testing bundle, written from the callers.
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
import com.tuya.smart.ipc.camera.autotesting.bean.TaskLink;
import com.tuya.smart.ipc.camera.autotesting.utils.AutoTestUtils;

import java.util.ArrayList;
import java.util.List;

/** Lists the task links of a case: name, loop count and the task chain. */
public class AutoTestTaskCaseDetailAdapter extends RecyclerView.Adapter<AutoTestTaskCaseDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<TaskLink> taskLinks = new ArrayList<>();

    public AutoTestTaskCaseDetailAdapter(Context context) {
        this.context = context;
    }

    public void updateTaskLinksList(List<TaskLink> links) {
        taskLinks.clear();
        if (links != null) {
            taskLinks.addAll(links);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_testing_task_link_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskLink link = taskLinks.get(position);
        holder.name.setText(link.getName());
        holder.repeat.setText(context.getString(R.string.camera_auto_task_link_cycle_time) + ": " + link.getRepeatCount());
        holder.tasks.setText(AutoTestUtils.buildTaskLinksTxt(link.getTasks()));
    }

    @Override
    public int getItemCount() {
        return taskLinks.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView repeat;
        final TextView tasks;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.auto_testing_task_link_name_tv);
            repeat = view.findViewById(R.id.auto_testing_task_link_repeat_tv);
            tasks = view.findViewById(R.id.auto_testing_task_link_tasks_tv);
        }
    }
}
