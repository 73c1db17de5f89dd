/*
 * Stand-in for the vendor control bundle's device picker, written from the callers
 * (PanelDeviceChoosePresenter, PanelDevListManager, PanelRoomAdapter): the home's multi-control
 * devices by room; picking one opens its switches, and the picked switch is returned to the caller
 * (extras devId, dpId, name).
 */
package com.tuya.smart.control.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tuya.smart.control.R;
import com.tuya.smart.control.adapter.PanelRoomAdapter;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.presenter.PanelDeviceChoosePresenter;
import com.tuya.smart.control.view.IPanelDevicesChooseView;
import com.tuya.smart.uispecs.component.tab.PagerTab;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.List;

public class PanelDevicesChooseActivity extends AppCompatActivity implements IPanelDevicesChooseView {

    private static final int REQUEST_SWITCH = 41;

    private PanelDeviceChoosePresenter presenter;
    private PanelDevListManager listManager;
    private PanelRoomAdapter roomAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panel_activity_choose_device);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.ty_device_choose_title);
        toolbar.setNavigationIcon(R.drawable.panel_icon_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        listManager = new PanelDevListManager(this);
        ((FrameLayout) findViewById(R.id.fl_choose_device_content)).addView(listManager.getContentView());
        PagerTab pagerTab = listManager.getContentView().findViewById(R.id.pager_tab);
        roomAdapter = new PanelRoomAdapter(this);
        roomAdapter.setOnItemClickListener(this::openSwitches);
        listManager.setRoomViewPagerAdapter(roomAdapter);
        pagerTab.setViewPager(listManager.getViewPager());
        listManager.setPagerTab(pagerTab);
        presenter = new PanelDeviceChoosePresenter(this, this, getIntent());
        presenter.getDevList();
    }

    private void openSwitches(PanelDeviceBean bean) {
        Intent intent = new Intent(this, PanelSmartDeviceSwitchActivity.class);
        intent.putExtra("devId", bean.getDevId());
        startActivityForResult(intent, REQUEST_SWITCH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SWITCH && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void updateData(List<RoomUIBean> rooms, List<PanelDeviceBean> devices) {
        roomAdapter.setData(rooms, devices);
        listManager.setCurrentItemFirst();
        listManager.notifyRoomDataChanged();
    }

    @Override
    public void getDataFail(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        listManager.onDestroy();
    }
}
