/*
 * Stand-in for the vendor's report failure row of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.ResultDesBean;
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate;

/** Draws the failure table of the result report: a header row, then task, error code and text. */
public class ResultDesDelegate extends ItemViewDelegate<ResultDesBean, StabilityDelegate.ThreeColumnHolder> {
    @Override
    public StabilityDelegate.ThreeColumnHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new StabilityDelegate.ThreeColumnHolder(LayoutInflater.from(context).inflate(R.layout.auto_camera_recycle_item_three_column, parent, false));
    }

    @Override
    public void onBindViewHolder(StabilityDelegate.ThreeColumnHolder holder, ResultDesBean item) {
        if (item.isTitle()) {
            holder.bind(Color.BLACK, holder.itemView.getContext().getString(R.string.camera_auto_case_name),
                    holder.itemView.getContext().getString(R.string.camera_auto_error_code),
                    holder.itemView.getContext().getString(R.string.camera_auto_error_desc));
        } else {
            holder.bind(Color.GRAY, item.getName(), item.getErrCode(), item.getDes());
        }
    }
}
