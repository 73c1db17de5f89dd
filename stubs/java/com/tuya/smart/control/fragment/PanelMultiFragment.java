/*
 * Stand-in for the vendor control bundle's multi-control group page, written from the callers
 * (DevMultiLinkPresenter, PanelMultiFragmentPresenter): the group of one switch (its name, whether it
 * is on, its switches) with adding a switch of another device, removing one and renaming.
 */
package com.tuya.smart.control.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.activity.PanelDevicesChooseActivity;
import com.tuya.smart.control.bean.GroupExprBean;
import com.tuya.smart.control.presenter.PanelMultiFragmentPresenter;
import com.tuya.smart.control.view.IPanelMultiFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PanelMultiFragment extends Fragment implements IPanelMultiFragmentView {

    public static final int REQUEST_CHOOSE_SWITCH = 31;

    private PanelMultiFragmentPresenter presenter;
    private TextView groupName;
    private SwitchCompat enable;
    private final List<GroupExprBean.GroupDetailBean> items = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private final CompoundButton.OnCheckedChangeListener onEnable = (button, checked) -> presenter.changState(checked);

    public static PanelMultiFragment newInstance(String devId, String dpId, String switchName, String name) {
        PanelMultiFragment fragment = new PanelMultiFragment();
        Bundle args = new Bundle();
        args.putString("devId", devId);
        args.putString("dpId", dpId);
        args.putString("switchName", switchName);
        args.putString("name", name);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_fragment_multi_group, container, false);
        groupName = view.findViewById(R.id.tv_multi_group_name);
        groupName.setText(requireArguments().getString("name"));
        groupName.setOnClickListener(v -> presenter.showRenameDialog());
        enable = view.findViewById(R.id.sw_multi_group_enable);
        enable.setOnCheckedChangeListener(onEnable);
        RecyclerView list = view.findViewById(R.id.rv_multi_group_switches);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.panel_multi_group_switch_item, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                GroupExprBean.GroupDetailBean item = items.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_group_switch_name)).setText(item.getSwitchName());
                View delete = holder.itemView.findViewById(R.id.tv_group_switch_delete);
                delete.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
                delete.setOnClickListener(v -> presenter.deleteDataItem(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        };
        list.setAdapter(adapter);
        view.findViewById(R.id.btn_multi_group_add).setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), PanelDevicesChooseActivity.class);
            intent.putExtra("devId", requireArguments().getString("devId"));
            intent.putExtra("seletedDevIds", new ArrayList<>(presenter.getSeletedDevIds()));
            startActivityForResult(intent, REQUEST_CHOOSE_SWITCH);
        });
        presenter = new PanelMultiFragmentPresenter(requireActivity(), this, requireArguments());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHOOSE_SWITCH && resultCode == Activity.RESULT_OK && data != null) {
            presenter.addDataItem(data.getStringExtra("devId"), data.getIntExtra("dpId", 0), 0, data.getStringExtra("name"));
        }
    }

    @Override
    public void updateMutilCheck(boolean checked) {
        enable.setOnCheckedChangeListener(null);
        enable.setChecked(checked);
        enable.setOnCheckedChangeListener(onEnable);
    }

    @Override
    public void updateMutilName(String name) {
        if (name != null) {
            groupName.setText(name);
        }
    }

    @Override
    public void updateAdapte(List<GroupExprBean.GroupDetailBean> list) {
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean mutilCheck() {
        return enable.isChecked();
    }

    @Override
    public String mutilGroupName() {
        return groupName.getText().toString();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
