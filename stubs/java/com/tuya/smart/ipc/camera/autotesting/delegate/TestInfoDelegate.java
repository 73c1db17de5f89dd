/*
 * Stand-in for the vendor's report information row of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.TestInfoBean;
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate;

/** Draws a name and value row of the report's test information. */
public class TestInfoDelegate extends ItemViewDelegate<TestInfoBean, TestInfoDelegate.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_camera_recycle_item_test_info, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, TestInfoBean item) {
        holder.name.setText(item.getName());
        holder.info.setText(item.getInfo());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;

        ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.auto_test_info_name_tv);
            info = view.findViewById(R.id.auto_test_info_value_tv);
        }
    }
}
