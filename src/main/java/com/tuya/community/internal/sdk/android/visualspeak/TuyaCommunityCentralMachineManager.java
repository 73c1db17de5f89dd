/*
 * Central-machine manager that forwards list, availability and call-action requests to
 * CentralMachineBusiness and turns each listener reply into community callbacks, skipping null
 * callbacks. call, cancel and hangUp all go through one private helper, which reads ids from a map
 * and sends an action code of 2, 11 or 12. cancel and hangUp wrap the caller's success/failure
 * callback in a string-result callback and discard the returned string.
 */
package com.tuya.community.internal.sdk.android.visualspeak;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.visualspeak.api.ITuyaCommunityCentralMachine;
import com.tuya.community.android.visualspeak.bean.TYCentralMachineBean;
import com.tuya.community.internal.sdk.android.visualspeak.business.CentralMachineBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 中心机
 * @see CentralMachineBusiness
 */
public class TuyaCommunityCentralMachineManager implements ITuyaCommunityCentralMachine {
    private static final String TAG = TuyaCommunityCentralMachineManager.class.getName();

    /**
     * 呼叫动作类型
     *  TYPE_CANCEL：取消
     *  TYPE_HANG_UP：挂断
     */
    public static final int TYPE_CALL = 2;
    /**
     * Action code sent by cancel through sendActionProtocol.
     */
    public static final int TYPE_CANCEL = 11;
    /**
     * Action code sent by hangUp through sendActionProtocol.
     */
    public static final int TYPE_HANG_UP = 12;

    /**
     * One business helper per manager, used by every request.
     */
    private CentralMachineBusiness centralMachineBusiness = new CentralMachineBusiness();

    /**
     * 获取中心机设备列表
     *
     * @param projectId 小区ID
     */
    @Override
    public void getDeviceList(String projectId, final ITuyaCommunityResultCallback<List<TYCentralMachineBean>> callback) {
        centralMachineBusiness.getDeviceList(projectId, new Business.ResultListener<ArrayList<TYCentralMachineBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TYCentralMachineBean> bizResult, String apiName) {
                if(callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TYCentralMachineBean> bizResult, String apiName) {
                if(callback != null) {
                    // The list is passed through unchanged and may be null.
                    callback.onSuccess(bizResult);
                }
            }
        });

    }

    /**
     * check central machine is available
     *
     * @param projectId 小区ID
     * @param deviceId    设备ID
     */
    @Override
    public void checkCentralMachineAvailable(String projectId, String deviceId, final ITuyaCommunityResultCallback<Integer> callback) {

        // Availability comes from the central-machine status query, and the caller receives the
        // raw Integer result.
        centralMachineBusiness.getCentralMachineStatus(projectId, deviceId, new Business.ResultListener<Object>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                // Only an Integer result is delivered; a null or non-Integer result produces no
                // callback at all.
                if(callback != null && o instanceof Integer) {
                    callback.onSuccess((Integer) o);
                }
            }
        });

    }

    /**
     * 获取呼叫信息
     *
     * @param paramMap type为门口机时才有效
     */
    @Override
    public void call(Map<String, String> paramMap, ITuyaCommunityResultCallback<String> callback) {
        // Unlike cancel and hangUp, call passes the caller's callback directly, so the caller
        // receives the server's string result.
        sendActionProtocol(paramMap, TYPE_CALL, callback);
    }

    /**
     * 取消呼叫
     *
     * @param paramMap type为门口机时才有效
     */
    @Override
    public void cancel(Map<String, String> paramMap, final ISuccessFailureCallback callback) {
        // The adapter drops the string result and forwards errors unchanged.
        sendActionProtocol(paramMap, TYPE_CANCEL, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * 挂断呼叫
     * @param paramMap type为门口机时才有效
     */
    @Override
    public void hangUp(Map<String, String> paramMap, final ISuccessFailureCallback callback) {
        // Same adaptation as cancel; only the action code differs (12 instead of 11).
        sendActionProtocol(paramMap, TYPE_HANG_UP, new ITuyaCommunityResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if(callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if(callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }


    /**
     * 发送呼叫子设备的指令
     * @param paramMap 子设备信息
     */
    private void sendActionProtocol(Map<String, String> paramMap, int callType, final ITuyaCommunityResultCallback<String> callback) {
        // Reads device_id, community_id and sn. Unlike the access-control hang-up, no room or
        // gateway id is sent.
        String deviceId  = paramMap.get("device_id");
        String projectId  = paramMap.get("community_id");
        String sn = paramMap.get("sn");
        // Business argument order: projectId, deviceId, sn, then the action code.
        centralMachineBusiness.sendActionProtocol(projectId, deviceId, sn, callType, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, String o, String s) {
                if(callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, String o, String s) {
                if(callback != null) {
                    callback.onSuccess(o);
                }
            }
        });
    }




}
