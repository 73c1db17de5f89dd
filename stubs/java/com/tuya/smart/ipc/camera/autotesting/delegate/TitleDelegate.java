/*
 * Stand-in for the vendor's report title row of its IPC auto-testing bundle, written from the callers.
 */
package com.tuya.smart.ipc.camera.autotesting.delegate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.ipc.camera.autotest.R;
import com.tuya.smart.ipc.camera.autotesting.bean.ResultReportTitleBean;
import com.tuya.smart.ipc.camera.autotesting.muitltype.ItemViewDelegate;

/** Draws a section title of the result report. */
public class TitleDelegate extends ItemViewDelegate<ResultReportTitleBean, TitleDelegate.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(Context context, ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.auto_camera_recycle_item_title, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ResultReportTitleBean item) {
        holder.title.setText(item.getTitle());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.auto_testing_report_title_tv);
        }
    }
}
