/*
 * Supplies BaseRoomDevAdapter with one PanelDeviceListAdapter per room key and filters the panel
 * devices for each key. When a filter finds no devices, it adds a placeholder bean with devId "-1"
 * so the list still has one row. A click listener reaches only the adapters generated after it is
 * set.
 */
package com.tuya.smart.control.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuyasmart.stencil.adapter.BaseRoomDevAdapter;

import java.util.ArrayList;
import java.util.List;

public class PanelRoomAdapter extends BaseRoomDevAdapter<PanelDeviceBean> {
    /**
     * Holds only the most recently generated adapter.
     */
    private PanelDeviceListAdapter mSceneDeviceListAdapter;

    /**
     * Keeps every adapter generated, one per generateListAdapter call.
     */
    private List<PanelDeviceListAdapter> sceneDeviceAdapters = new ArrayList<>();

    private PanelDeviceListAdapter.OnItemClickListener mListener;

    public PanelRoomAdapter(Activity context) {
        super(context);
    }

    @Override
    public RecyclerView.Adapter generateListAdapter(int position, long key) {
        mSceneDeviceListAdapter = new PanelDeviceListAdapter(mContext, key);
        // A listener set later is not applied to adapters that already exist.
        if (null != mListener) {
            mSceneDeviceListAdapter.setOnItemClickListener(mListener);
        }
        sceneDeviceAdapters.add(mSceneDeviceListAdapter);
        return mSceneDeviceListAdapter;
    }

    @Override
    public void onDestroy() {

    }

    public void setOnItemClickListener(PanelDeviceListAdapter.OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public List<PanelDeviceBean> filter(List<PanelDeviceBean> datas, long type) {
        // Key -1 returns every device. If the given list is empty, the placeholder is added to
        // that same list, not to a new one.
        if (type == -1) {
            if (datas.isEmpty()) {
                PanelDeviceBean uiBean = new PanelDeviceBean();
                uiBean.setDevId("-1");
                datas.add(uiBean);
            }
            return datas;
        }
        List<PanelDeviceBean> newDatas = new ArrayList<>();
        for (PanelDeviceBean uiBean : datas) {
            // A device is kept when its room-belong list contains this room key.
            if (uiBean.getRoomBelongList().contains(type)) {
                newDatas.add(uiBean);
            }
        }
        if (newDatas.isEmpty()) {
            PanelDeviceBean uiBean = new PanelDeviceBean();
            uiBean.setDevId("-1");
            newDatas.add(uiBean);
        }

        return newDatas;
    }
}
