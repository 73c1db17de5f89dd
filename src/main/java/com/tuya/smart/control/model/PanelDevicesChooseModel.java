/*
 * Builds the list of devices that can be linked to a panel in the current home, leaving out the
 * panel's own device, and reports it together with the home's room list through the base model's
 * handler. The constructor reads the home's rooms once and fills both the SDK room list and the UI
 * room list. getDevList asks the server for linkage-capable devices and, on success, joins them
 * with the locally cached home devices in transferDevice. transferDevice reads seletedDevIds to
 * mark each entry, so setSeletedDevId has to be called before a successful fetch is handled.
 */
package com.tuya.smart.control.model;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.R;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.bean.PanelLinkageDeviceBean;
import com.tuya.smart.control.business.LinkBusiness;
import com.tuya.smart.control.utils.CmdUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanelDevicesChooseModel extends BaseModel implements IPanelDevicesChooseModel {
    private LinkBusiness mLinkBusiness;
    private String devId;
    private ArrayList<String> seletedDevIds;
    /**
     * Handler message codes: 1001 carries the map of rooms and devices, 1002 carries the server's
     * error code and message.
     */
    public static final int WHAT_PANEL_DEV_LIST_SUC = 1001;
    public static final int WHAT_PANEL_DEV_LIST_FAIL = 1002;
    /**
     * Stays empty unless the home bean has a room list, in which case initRooms replaces it with
     * that list.
     */
    private List<RoomBean> roomBeans = new ArrayList<>();
    /**
     * The first entry is always the "all devices" pseudo-room with id -1, followed by one entry
     * per home room in SDK order.
     */
    private List<RoomUIBean> rooms = new ArrayList<>();
    /**
     * Cleared and refilled on every successful fetch; the same list instance goes into each result
     * map, so a later fetch changes lists already handed out.
     */
    private List<PanelDeviceBean> devices = new ArrayList<>();


    public PanelDevicesChooseModel(Context ctx, String devId, SafeHandler handler ) {
        super(ctx, handler);
        mContext = ctx;
        this.devId = devId;
        mLinkBusiness = new LinkBusiness();
        initRooms();
    }

    public void setSeletedDevId(ArrayList<String> seletedDevIds) {
        this.seletedDevIds = seletedDevIds;
    }

    @Override
    public void onDestroy() {
       mLinkBusiness.onDestroy();
    }


    @Override
    public void getDevList() {
        mLinkBusiness.getSwitchMultidevList(CmdUtils.getHomeId(), new Business.ResultListener<ArrayList<PanelLinkageDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<PanelLinkageDeviceBean> deviceBeanArrayList, String s) {
                resultError(WHAT_PANEL_DEV_LIST_FAIL,businessResponse.getErrorCode(),businessResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<PanelLinkageDeviceBean>  deviceBeanArrayList, String s) {
                // If the local cache has no device list, devices stays empty and an empty list is
                // still reported as success.
                List<DeviceBean>  mDevices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(CmdUtils.getHomeId());
                devices.clear();
                if(mDevices  != null) {
                    transferDevice(mDevices, deviceBeanArrayList);
                }
                // The receiver reads the lists by the keys "rooms" and "devices".
                Map mMap = new HashMap();
                mMap.put("rooms", rooms);
                mMap.put("devices", devices);
                resultSuccess(WHAT_PANEL_DEV_LIST_SUC, mMap);
            }
        });
    }

    /**
     * Works in two passes. First, for each server device except devId, every local device with the
     * same id is added with room id -1, so the order follows the server list. Then, for each room
     * and each server device found in that room, a new bean carrying the room name and id replaces
     * the first-pass entry at the same index. Replacement depends on PanelDeviceBean's equals.
     * When remove finds no equal entry nothing is added, so a device the first pass skipped stays
     * out.
     */
    private void transferDevice(List<DeviceBean> deviceBeans, List<PanelLinkageDeviceBean> MultideviceBeans) {
            for (PanelLinkageDeviceBean multideviceBean : MultideviceBeans) {
                if (TextUtils.equals(multideviceBean.getDevId(), devId)) {//自身不加入
                    continue;
                }
                for (DeviceBean deviceBean : deviceBeans) { //deviceBeans 所有的
                    if (!TextUtils.equals(multideviceBean.getDevId(), deviceBean.getDevId()))
                        continue;
                    PanelDeviceBean bean = new PanelDeviceBean();
                    bean.setDevId(deviceBean.getDevId());
                    bean.setIconUrl(deviceBean.getIconUrl());
                    bean.setName(deviceBean.name);
                    bean.setTime(deviceBean.getTime());
                    bean.setRule(seletedDevIds.contains(deviceBean.getDevId()));
                    bean.setRoomName("");
                    // -1 ties the entry to the "all devices" room created in initRooms.
                    bean.getRoomBelongList().add(-1l);
                    bean.setGroup(false);
                    devices.add(bean);
                }
            }
            for (RoomBean roomBean : roomBeans) {  // 已在 devices 中的设备替换为带房间信息的版本
                List<DeviceBean> deviceBeds = roomBean.getDeviceList();  //  deviceList 是指房间里面的
                for (PanelLinkageDeviceBean multideviceBean : MultideviceBeans) {
                    for (DeviceBean deviceBean  : deviceBeds) {
                        if (!TextUtils.equals(multideviceBean.getDevId(), deviceBean.getDevId())) {
                            continue;
                        }
                        PanelDeviceBean bean = new PanelDeviceBean();
                        bean.setDevId(deviceBean.getDevId());
                        bean.setIconUrl(deviceBean.getIconUrl());
                        bean.setRule(seletedDevIds.contains(deviceBean.getDevId()));
                        bean.setTime(deviceBean.getTime());
                        bean.setName(deviceBean.name);
                        bean.setRoomName(roomBean.getName()); //room name
                        bean.getRoomBelongList().add(roomBean.getRoomId());
                        bean.setGroup(false);
                        // The index is taken before removal so the room version goes back into the
                        // same slot. For example, with [A, B, C] and a room version of B, i is 1,
                        // B is removed, and the new bean is inserted at 1, giving [A, B', C].
                        int i = devices.indexOf(bean);  //已有 dev
                        boolean isSuc = devices.remove(bean);  // 房间设备 remove 后的添加 ，
                        if (isSuc) {
                            devices.add(i, bean);  // 放回原位置
                        }
                    }
                }
            }
    }

    /**
     * Runs from the constructor, after mContext is set, because the "all devices" label is read
     * from resources.
     */
    private void initRooms() {
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(CmdUtils.getHomeId()).getHomeBean();
        if (homeBean != null && homeBean.getRooms() != null) {
            roomBeans = homeBean.getRooms();
        }
        RoomUIBean roomUIBean = new RoomUIBean();
        roomUIBean.setId(-1l);
        roomUIBean.setName(mContext.getString(R.string.ty_all_devices));
        rooms.add(roomUIBean);
        for(RoomBean roomBean : roomBeans){
            RoomUIBean room = new RoomUIBean();
            room.setId(roomBean.getRoomId());
            room.setName(roomBean.getName());
            rooms.add(room);
        }
    }





}
