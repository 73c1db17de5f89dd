/*
 * Stand-in for the vendor control bundle's switch picker, written from the callers
 * (PanelSmartDeviceSwitchPresenter): the free switches of a device (pickable) and, for information,
 * the multi-control groups and automations its other switches are in. The picked switch is
 * returned (extras devId, dpId, name).
 */
package com.tuya.smart.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.MenuSwitchBean;
import com.tuya.smart.control.presenter.PanelSmartDeviceSwitchPresenter;
import com.tuya.smart.control.view.IPanelDeviceSwitchView;

import java.util.List;

public class PanelSmartDeviceSwitchActivity extends AppCompatActivity implements IPanelDeviceSwitchView {

    private PanelSmartDeviceSwitchPresenter presenter;
    private String devId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_device_switch);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ty_device_choose_switch);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        devId = getIntent().getStringExtra("devId");
        findViewById(R.id.pb_switch_loading).setVisibility(View.VISIBLE);
        presenter = new PanelSmartDeviceSwitchPresenter(this, this, devId);
        presenter.getDevSwitchList();
    }

    private void fill(int containerId, List<MenuSwitchBean> list, boolean pickable) {
        LinearLayout container = findViewById(containerId);
        container.removeAllViews();
        for (MenuSwitchBean bean : list) {
            View row = LayoutInflater.from(this).inflate(R.layout.panel_switch_menu_item, container, false);
            ((TextView) row.findViewById(R.id.tv_switch_menu_title)).setText(bean.getTitle());
            ((TextView) row.findViewById(R.id.tv_switch_menu_desc)).setText(bean.getName());
            if (pickable) {
                row.setOnClickListener(v -> {
                    Intent result = new Intent();
                    result.putExtra("devId", devId);
                    result.putExtra("dpId", bean.getId());
                    result.putExtra("name", bean.getTitle());
                    setResult(RESULT_OK, result);
                    finish();
                });
            }
            container.addView(row);
        }
    }

    @Override
    public void updateDatapointsItemList(List<MenuSwitchBean> list) {
        fill(R.id.ll_switch_datapoints, list, true);
    }

    @Override
    public void updateMcGroupsItemList(List<MenuSwitchBean> list) {
        fill(R.id.ll_switch_groups, list, false);
    }

    @Override
    public void updateParentRulesItemList(List<MenuSwitchBean> list) {
        fill(R.id.ll_switch_rules, list, false);
    }

    @Override
    public void panelHideLoading() {
        findViewById(R.id.pb_switch_loading).setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
