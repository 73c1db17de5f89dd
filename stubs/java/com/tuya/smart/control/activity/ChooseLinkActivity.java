/*
 * Stand-in for the vendor control bundle's link picker, written from the callers
 * (ChooseLinkPresenter, DevLinkListAdapter): the devices that can be linked with this one (already
 * linked ones shown but fixed); "done" saves the picked ones.
 */
package com.tuya.smart.control.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.R;
import com.tuya.smart.control.adapter.DevLinkListAdapter;
import com.tuya.smart.control.bean.DevLinkBean;
import com.tuya.smart.control.presenter.ChooseLinkPresenter;
import com.tuya.smart.control.view.IDevLinkView;

import java.util.List;

public class ChooseLinkActivity extends AppCompatActivity implements IDevLinkView {

    private ChooseLinkPresenter presenter;
    private DevLinkListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_choose_link);
        String devId = getIntent().getStringExtra("devId");
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ty_device_link_choose);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        toolbar.inflateMenu(R.menu.panel_menu_done);
        toolbar.setOnMenuItemClickListener(item -> presenter.save(item.getItemId(), devId, adapter.getCheckedData()));
        RecyclerView list = findViewById(R.id.rv_choose_link);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DevLinkListAdapter(this, DevLinkListAdapter.LINK_CHOOSE);
        list.setAdapter(adapter);
        presenter = new ChooseLinkPresenter(this, this);
        presenter.getData(devId);
    }

    @Override
    public void updateData(List<DevLinkBean> data) {
        adapter.setData(data);
    }

    @Override
    public void updateHead(String parentId) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
