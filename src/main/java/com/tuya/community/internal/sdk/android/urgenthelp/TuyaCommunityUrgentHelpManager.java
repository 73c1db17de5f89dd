package com.tuya.community.internal.sdk.android.urgenthelp;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.urgenthelp.api.ITuyaCommunityUrgentHelpService;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.internal.sdk.android.urgenthelp.business.UrgentHelpBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Urgent-help service that turns caller arguments into requests on one UrgentHelpBusiness and
 * relays each asynchronous result to the caller's callback. Contact and device lists are flattened
 * into comma-separated strings before saving; every other argument passes straight through. On
 * failure each method forwards the response's error code and message. On success the query methods
 * forward the parsed data, while save and send only signal success. One process-wide instance is
 * reached through getInstance and created lazily by a holder class.
 */
public class TuyaCommunityUrgentHelpManager implements ITuyaCommunityUrgentHelpService {
    /**
     * Every method sends its request through this one object, so all calls on the singleton share
     * it.
     */
    private UrgentHelpBusiness mBusiness = new UrgentHelpBusiness();


    @Override
    public void saveUrgentHelpConfig(String projectId, String roomId, List<String> contacts, List<String> devices,
                                     boolean shakeable, boolean toneAllow, final ISuccessFailureCallback callback) {
        // The builders stay empty for a null or empty list, and that empty string is still posted
        // as the field value.
        StringBuilder strContact = new StringBuilder();
        StringBuilder strdevice = new StringBuilder();
        if (contacts != null && contacts.size() > 0) {
            // The contacts are joined with commas and no trailing separator; for example,
            // ["a","b","c"] gives "a,b,c".
            for (int i = 0; i < contacts.size(); i++) {
                // Only the last element skips the comma, so separators fall strictly between items
                // and a one-item list gives just that item.
                if (i == contacts.size() - 1) {
                    strContact.append(contacts.get(i));
                } else {
                    strContact.append(contacts.get(i));
                    strContact.append(",");
                }
            }
        }

        if (devices != null && devices.size() > 0) {
            // Devices are joined the same way; for example, ["d1","d2"] gives "d1,d2".
            for (int i = 0; i < devices.size(); i++) {
                if (i == devices.size() - 1) {
                    strdevice.append(devices.get(i));
                } else {
                    strdevice.append(devices.get(i));
                    strdevice.append(",");
                }
            }
        }

        // The Boolean payload is ignored, so any response routed to onSuccess counts as a
        // successful save.
        mBusiness.saveHelpConfig(projectId, roomId, strContact.toString(), strdevice.toString(), shakeable, toneAllow, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean data, String error) {
                // The code and message come from the response object, not from the error argument;
                // a null callback throws here when the result arrives.
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean data, String error) {
                callback.onSuccess();
            }
        });

    }

    @Override
    public void queryUrgentHelpConfig( String projectId, String roomId, final ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean> callback) {
        // The parsed config bean is handed to the caller unchanged.
        mBusiness.queryHelpConfig(projectId, roomId, new Business.ResultListener<TuyaCommunityUrgentHelpConfigBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityUrgentHelpConfigBean tuyaCommunityUrgentHelpConfigBean, String error) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityUrgentHelpConfigBean tuyaCommunityUrgentHelpConfigBean, String error) {
                callback.onSuccess(tuyaCommunityUrgentHelpConfigBean);
            }
        });
    }

    @Override
    public void sendUrgentHelpMessage( String projectId, String roomId, String longitude, String latitude, String position, final ISuccessFailureCallback callback) {
        // The business layer posts longitude and latitude only when position is non-empty, so the
        // coordinates are dropped without a position.
        mBusiness.sendHelpMsg(projectId, roomId, longitude, latitude, position, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String error) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String error) {
                callback.onSuccess();
            }
        });
    }

    @Override
    public void getUrgentHelpRecord( String projectId, String roomId, String recordId, int pageSize, final ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpRecordBean> callback) {
        // recordId and pageSize are forwarded as given, with no checks here, for example on a zero
        // or negative pageSize.
        mBusiness.getHelpRecord(projectId, roomId, recordId, pageSize, new Business.ResultListener<TuyaCommunityUrgentHelpRecordBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityUrgentHelpRecordBean tuyaCommunityUrgentHelpRecordBeans, String error) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityUrgentHelpRecordBean tuyaCommunityUrgentHelpRecordBeans, String error) {
                callback.onSuccess(tuyaCommunityUrgentHelpRecordBeans);
            }
        });
    }

    @Override
    public void getConfigurableDevice(String projectId, String roomId, long communityRoomId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> callback) {
        // communityRoomId is autoboxed to Long for the business call, and the device list arrives
        // already parsed into beans.
        mBusiness.getDefenceDeviceList(projectId, roomId, communityRoomId, new Business.ResultListener<ArrayList<TuyaCommunityUrgentHelpDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceDetailBeans, String apiName) {
                callback.onFailure(bizResponse.getErrorCode(),bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TuyaCommunityUrgentHelpDeviceBean> tuyaCommunityUrgentHelpDeviceDetailBeans, String apiName) {
                callback.onSuccess(tuyaCommunityUrgentHelpDeviceDetailBeans);
            }
        });
    }


    /**
     * The holder class is loaded on the first call, so JVM class initialization creates the
     * instance once, even under concurrent first calls.
     */
    public static TuyaCommunityUrgentHelpManager getInstance() {
        return SingleInstance.INSTANCE;
    }

    /**
     * Private, so the holder's instance is the only one that can exist.
     */
    private TuyaCommunityUrgentHelpManager() {

    }

    private static class SingleInstance {
        private static final TuyaCommunityUrgentHelpManager INSTANCE = new TuyaCommunityUrgentHelpManager();
    }
}
