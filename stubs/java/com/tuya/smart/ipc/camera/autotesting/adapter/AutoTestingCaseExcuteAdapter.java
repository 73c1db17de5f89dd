/*
 * Stand-in for the vendor's case execution list adapter of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.ExecuteStatus;
import com.tuya.smart.ipc.camera.autotesting.bean.TestCase;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cases of a running program with their state. notifyItemChanged with the payloads
 * "testcase_start", "testcase_failure" and "testcase_finish" moves a case to that state.
 */
public class AutoTestingCaseExcuteAdapter extends RecyclerView.Adapter<AutoTestingCaseExcuteAdapter.ViewHolder> {
    private final Context context;
    private final List<TestCase> testCases = new ArrayList<>();
    private final List<ExecuteStatus> states = new ArrayList<>();

    public AutoTestingCaseExcuteAdapter(Context context) {
        this.context = context;
    }

    public void updateTestCaseList(List<TestCase> cases) {
        testCases.clear();
        states.clear();
        if (cases != null) {
            testCases.addAll(cases);
            for (int i = 0; i < cases.size(); i++) {
                states.add(ExecuteStatus.WAITING);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_testing_case_execute_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        for (Object payload : payloads) {
            if ("testcase_start".equals(payload)) {
                states.set(position, ExecuteStatus.RUNNING);
            } else if ("testcase_failure".equals(payload)) {
                states.set(position, ExecuteStatus.FAILURE);
            } else if ("testcase_finish".equals(payload)) {
                states.set(position, ExecuteStatus.FINISH);
            }
        }
        onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(testCases.get(position).getName());
        switch (states.get(position)) {
            case RUNNING:
                holder.status.setText(R.string.camera_auto_case_status_running);
                holder.status.setTextColor(Color.BLUE);
                break;
            case FAILURE:
                holder.status.setText(R.string.camera_auto_test_restult_failed);
                holder.status.setTextColor(Color.RED);
                break;
            case FINISH:
                holder.status.setText(R.string.camera_auto_test_restult_successed);
                holder.status.setTextColor(Color.GREEN);
                break;
            default:
                holder.status.setText(R.string.camera_auto_case_status_waiting);
                holder.status.setTextColor(Color.GRAY);
                break;
        }
    }

    /** State of the case at the position. */
    public ExecuteStatus getStatus(int position) {
        return states.get(position);
    }

    @Override
    public int getItemCount() {
        return testCases.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView status;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.auto_testing_execute_case_name_tv);
            status = view.findViewById(R.id.auto_testing_execute_case_status_tv);
        }
    }
}
