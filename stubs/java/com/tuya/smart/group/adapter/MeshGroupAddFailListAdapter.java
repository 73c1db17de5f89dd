/*
 * Stand-in for the vendor group bundle's failure list (the vendor's SDK is not served), written from
 * the callers: one row per device that could not join or leave the group, with its icon, name and
 * reason.
 */
package com.tuya.smart.group.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.group_usecase_api.bean.MeshGroupFailBean;
import com.tuya.smart.group.R;

import java.util.ArrayList;
import java.util.List;

public class MeshGroupAddFailListAdapter extends RecyclerView.Adapter<MeshGroupAddFailListAdapter.Holder> {

    private final Context context;
    private final List<MeshGroupFailBean> data = new ArrayList<>();

    public MeshGroupAddFailListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MeshGroupFailBean> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.group_item_add_fail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MeshGroupFailBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.status.setText(bean.getStatus());
        if (TextUtils.isEmpty(bean.getIconUrl())) holder.icon.setImageResource(R.drawable.panel_device_icon);
        else holder.icon.setImageURI(Uri.parse(bean.getIconUrl()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView icon;
        final TextView name;
        final TextView status;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.group_fail_icon);
            name = itemView.findViewById(R.id.group_fail_name);
            status = itemView.findViewById(R.id.group_fail_status);
        }
    }
}
