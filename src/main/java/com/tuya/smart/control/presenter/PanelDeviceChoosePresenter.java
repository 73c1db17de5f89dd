/*
 * Loads the devices a panel can choose from and hands them to the view. The constructor reads the
 * device id and the already chosen ids from the launching Intent and passes them to the model.
 * getDevList starts the load, and the model posts its result to mHandler, so the data arrives in
 * handleMessage.
 */
package com.tuya.smart.control.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.model.PanelDevicesChooseModel;
import com.tuya.smart.control.view.IPanelDevicesChooseView;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 设备选择面板设备获取
 */
public class PanelDeviceChoosePresenter extends BasePresenter {
    private IPanelDevicesChooseView mView;
    private PanelDevicesChooseModel mModel;

    public PanelDeviceChoosePresenter(Context context, IPanelDevicesChooseView view, Intent mIntent) {
        mView = view;
        // Chosen ids come in as a serializable extra under the key "seletedDevIds", spelled as it
        // stands; the key must match what the caller puts in.
        ArrayList<String> seletedDevIds = (ArrayList<String>) mIntent.getSerializableExtra("seletedDevIds");
        String devId = mIntent.getStringExtra("devId");
        mModel = new PanelDevicesChooseModel(context, devId, mHandler);
        mModel.setSeletedDevId(seletedDevIds);
    }

    public void getDevList() {
        mModel.getDevList();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case PanelDevicesChooseModel.WHAT_PANEL_DEV_LIST_SUC:
                Result result = (Result) msg.obj;
                // A successful result carries a map with a "rooms" list and a "devices" list.
                Map<String, Object> map = (Map<String, Object>) result.getObj();
                List<RoomUIBean> rooms = (List<RoomUIBean>) map.get("rooms");
                List<PanelDeviceBean> devices = (List<PanelDeviceBean>) map.get("devices");
                Collections.sort(devices, new Comparator<PanelDeviceBean>() {
                    @Override
                    public int compare(PanelDeviceBean lhs, PanelDeviceBean rhs) {
                        // Compares rhs with lhs, so newer times come first: times 5, 9, 7 sort as
                        // 9, 7, 5. Long.compare avoids the overflow that subtracting two longs
                        // could cause.
                        return Long.compare(rhs.getTime(), lhs.getTime());
                    }
                });
                mView.updateData(rooms, devices);
                break;
            case PanelDevicesChooseModel.WHAT_PANEL_DEV_LIST_FAIL:
                Result failResult = (Result) msg.obj;
                // Only the error text is passed on; the error code is not used.
                mView.getDataFail(failResult.error);
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // Releases the model before the base presenter is torn down.
        mModel.onDestroy();
        super.onDestroy();
    }
}
