/*
 * Public camera manager that fetches the community's monitor list for a room, then asks the
 * device-group helper to load info for the listed devices before returning the list. The info step
 * is best effort: if it fails, the error is logged and the caller still receives the same list. An
 * empty or null list skips it entirely.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityPublicMonitor;
import com.tuya.community.android.visualspeak.bean.TYMonitorDeviceBean;
import com.tuya.community.internal.sdk.android.visualspeak.business.CommunityDeviceGroupBusiness;
import com.tuya.community.internal.sdk.android.visualspeak.business.PublicMonitorBusiness;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

/**
 * 公共摄像头设备
 * @see PublicMonitorBusiness
 * @see CommunityDeviceGroupBusiness
 */
public class TuyaCommunityPublicMonitorManager implements ITuyaCommunityPublicMonitor {
    private static final String TAG = "TuyaCommunityPublicMonitorManager";

    /**
     * Requests the monitor list; the device-group helper below handles the follow-up info query.
     */
    private final PublicMonitorBusiness publicMonitorBusiness = new PublicMonitorBusiness();

    private final CommunityDeviceGroupBusiness communityDeviceGroupBusiness = new CommunityDeviceGroupBusiness();

    /**
     * 获取公共摄像头列表
     *
     * @param projectId 小区ID
     * @param roomId 房间ID(房间号(房间的roomid号, 不是sn号,替换room_id))
     */
    @Override
    public void getDeviceList(String projectId, String roomId, final ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback) {

        publicMonitorBusiness.getPublicMonitorList(projectId, roomId, new Business.ResultListener<ArrayList<TYMonitorDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TYMonitorDeviceBean> bizResult, String apiName) {
                if(callback != null) {
                    callback.onFailure(bizResponse.errorCode, bizResponse.errorMsg);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final ArrayList<TYMonitorDeviceBean> publicMonitorListBeans, String apiName) {

                // Flat list of alternating entries, device id then gateway id, so each device
                // takes two slots.
                ArrayList<String> tmpList = new ArrayList<>();
                if(publicMonitorListBeans != null && publicMonitorListBeans.size() > 0) {
                    for(TYMonitorDeviceBean deviceBean : publicMonitorListBeans) {
                        tmpList.add(deviceBean.getDeviceId());
                        tmpList.add(deviceBean.getGatewayId());
                        // Halving the size gives the device count. The break fires after the 21st
                        // device (42 entries, 42 / 2 = 21 > 20), so at most 21 devices, or 42 ids,
                        // are sent.
                        if(tmpList.size() / 2 >  20) {
                            break;  //超出最大查询设备数，则跳出
                        }
                    }
                    // Receives the interleaved device/gateway list, whereas the access-control
                    // manager sends device ids only.
                    communityDeviceGroupBusiness.getCommunityDeviceInfo(tmpList, new ITuyaCommunityCallback() {
                        @Override
                        public void onFailure(String errorCode, String errorMsg) {
                            // Only logged; the callback below still reports success with the
                            // original list.
                            L.e(TAG, "[getCommunityDeviceInfo] error ->" + errorMsg);
                            if(callback != null) {
                                callback.onSuccess(publicMonitorListBeans);
                            }
                        }

                        @Override
                        public void onSuccess() {
                            if(callback != null) {
                                callback.onSuccess(publicMonitorListBeans);
                            }
                        }
                    });
                } else {
                    // A null list from the server reaches onSuccess as null.
                    if(callback != null) {
                        callback.onSuccess(publicMonitorListBeans);
                    }
                }
            }
        });

    }

    /**
     * 获取公共摄像头列表（客户端建议使用该接口）
     *
     * @param projectId 小区ID
     * @param roomId 房间ID(房间号(房间的roomid号, 不是sn号,替换room_id))
     */
    @Override
    public void getPublicMonitorList(String projectId, String roomId, ITuyaCommunityResultCallback<ArrayList<TYMonitorDeviceBean>> callback) {
        // Alias that delegates with the same arguments.
        getDeviceList(projectId, roomId, callback);

    }


}
