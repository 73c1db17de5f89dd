/*
 * Stand-in for the vendor control bundle's link settings screen, written from the callers
 * (SettingLinkPresenter, SettingLinkAdapter): which switch of the main device each switch of the
 * linked device follows; "done" saves the map.
 */
package com.tuya.smart.control.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.adapter.SettingLinkAdapter;
import com.tuya.smart.control.bean.LinkInfoBean;
import com.tuya.smart.control.presenter.SettingLinkPresenter;
import com.tuya.smart.control.view.ISettingLinkView;

import java.util.HashMap;

public class SettingLinkActivity extends AppCompatActivity implements ISettingLinkView {

    private SettingLinkPresenter presenter;
    private SettingLinkAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_setting_link);
        String mainDevId = getIntent().getStringExtra("mainDevId");
        String linkDevId = getIntent().getStringExtra("linkDevId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ty_device_link_setting);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.panel_menu_done);
        toolbar.setOnMenuItemClickListener(item -> presenter.saveInfo(item.getItemId(), mainDevId, linkDevId, adapter.getDpMap()));
        RecyclerView list = findViewById(R.id.rv_setting_link);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettingLinkAdapter(this, mainDevId, linkDevId);
        list.setAdapter(adapter);
        presenter = new SettingLinkPresenter(this, this);
        presenter.getDate(mainDevId, linkDevId);
    }

    @Override
    public void updateData(LinkInfoBean bean) {
        if (bean != null) {
            adapter.setData(bean);
        }
    }

    @Override
    public void updateDpNames(HashMap<String, String> dpNames) {
        adapter.updateDpNames(dpNames);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
