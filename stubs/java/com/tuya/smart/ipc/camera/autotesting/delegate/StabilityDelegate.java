/*
 * Stand-in for the vendor's report stability row of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.StabilityBean;
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate;

/** Draws the stability table of the result report: a header row, then link, failures and runs. */
public class StabilityDelegate extends ItemViewDelegate<StabilityBean, StabilityDelegate.ThreeColumnHolder> {
    @Override
    public ThreeColumnHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ThreeColumnHolder(LayoutInflater.from(context).inflate(R.layout.auto_camera_recycle_item_three_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ThreeColumnHolder holder, StabilityBean item) {
        Context context = holder.itemView.getContext();
        if (item.isTitle()) {
            holder.bind(Color.BLACK, context.getString(R.string.camera_auto_case_name),
                    context.getString(R.string.camera_auto_stability_fail_count),
                    context.getString(R.string.camera_auto_stability_total_count));
        } else {
            holder.bind(Color.GRAY, item.getName(), String.valueOf(item.getErrNum()), String.valueOf(item.getTotalNum()));
        }
    }

    /** A row of three text columns. */
    public static class ThreeColumnHolder extends RecyclerView.ViewHolder {
        final TextView tv1;
        final TextView tv2;
        final TextView tv3;

        ThreeColumnHolder(View view) {
            super(view);
            tv1 = view.findViewById(R.id.auto_test_report_tv1);
            tv2 = view.findViewById(R.id.auto_test_report_tv2);
            tv3 = view.findViewById(R.id.auto_test_report_tv3);
        }

        void bind(int color, String first, String second, String third) {
            tv1.setText(first);
            tv2.setText(second);
            tv3.setText(third);
            tv1.setTextColor(color);
            tv2.setTextColor(color);
            tv3.setTextColor(color);
        }
    }
}
