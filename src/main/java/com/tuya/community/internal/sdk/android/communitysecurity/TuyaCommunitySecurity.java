/*
 * Wraps the community security requests of CommunitySecurityBusiness behind
 * ITuyaCommunitySecurityService for one project. Every method passes the stored project id plus
 * its own arguments to the business object, then adapts the network listener to the caller's
 * callback. Network failures forward the response's error code and message. On success, data
 * results are passed through, with the mode list first converted by DataParse, while Boolean-style
 * results become onSuccess or onFailure. A null callback is accepted everywhere, and the result is
 * then dropped.
 */
package com.tuya.community.internal.sdk.android.communitysecurity;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.api.ITuyaCommunitySecurityService;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityCreateDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityDefenceZoneBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunityHouseSecurityModeBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityDeviceBean;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityModeBean;
import com.tuya.community.android.communitysecurity.util.DataParse;
import com.tuya.community.internal.sdk.android.communitysecurity.business.CommunitySecurityBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class TuyaCommunitySecurity implements ITuyaCommunitySecurityService {

    /**
     * Project id fixed at construction and sent as the first argument of every request; nothing in
     * this class changes it afterwards.
     */
    private String mProjectId;

    /**
     * Business object owned by this instance; each service object creates its own, so separate
     * instances do not share one.
     */
    private CommunitySecurityBusiness mCommunitySecurityBusiness;

    public TuyaCommunitySecurity(String projectId) {
        mProjectId = projectId;
        mCommunitySecurityBusiness = new CommunitySecurityBusiness();
    }

    /**
     * Fetches the security summary for one home; the parsed bean reaches the caller unchanged, or
     * the error code and message on failure.
     */
    @Override
    public void requestSecurityInfo(String homeId, final ITuyaCommunityResultCallback<TuyaCommunitySecurityBean> callback) {
        mCommunitySecurityBusiness.requestSecurityInfo(mProjectId, homeId, new Business.ResultListener<TuyaCommunitySecurityBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunitySecurityBean tuyaCommunitySecurityBean, String s) {
                if (callback != null) {
                    // Error code and message come from the business response; the data argument is
                    // ignored on failure.
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunitySecurityBean tuyaCommunitySecurityBean, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunitySecurityBean);
                }
            }
        });
    }

    /**
     * The server type and the returned type differ: the list of TuyaCommunitySecurityModeBean is
     * converted by DataParse.parseModeBean into the TuyaCommunityHouseSecurityModeBean list the
     * interface promises. This conversion runs only on success and only when a callback is
     * present.
     */
    @Override
    public void requestModeList(String homeId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityHouseSecurityModeBean>> callback) {
        mCommunitySecurityBusiness.requestModeList(mProjectId, homeId, new Business.ResultListener<ArrayList<TuyaCommunitySecurityModeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunitySecurityModeBean> tuyaCommunitySecurityModeBeans, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunitySecurityModeBean> tuyaCommunitySecurityModeBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(DataParse.parseModeBean(tuyaCommunitySecurityModeBeans));
                }
            }
        });
    }

    /**
     * Scoped by a defence mode id rather than a home id; the parsed zone list is passed straight
     * through to the caller.
     */
    @Override
    public void requestDefenceZoneList(String defenceModeId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunityDefenceZoneBean>> callback) {
        mCommunitySecurityBusiness.requestdefenceZoneList(mProjectId, defenceModeId, new Business.ResultListener<ArrayList<TuyaCommunityDefenceZoneBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunityDefenceZoneBean> tuyaCommunityDefenceZoneBeans, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunityDefenceZoneBean> tuyaCommunityDefenceZoneBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunityDefenceZoneBeans);
                }
            }
        });
    }

    /**
     * Switches a defence mode on or off according to status; the Long the server returns is
     * forwarded as is, with no interpretation here.
     */
    @Override
    public void requestDefenceMode(String defenceModeId, boolean status, final ITuyaCommunityResultCallback<Long> callback) {
        mCommunitySecurityBusiness.requestDefenceMode(mProjectId, defenceModeId, status, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Long aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Long aBoolean, String s) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    /**
     * Queries devices in a defence zone, narrowed by home id, the numeric localId and the zone id;
     * these values follow the project id into the business call in that order.
     */
    @Override
    public void deviceListInDefenceZone(String homeId, long localId, String defenceZoneId, final ITuyaCommunityResultCallback<ArrayList<TuyaCommunitySecurityDeviceBean>> callback) {
        mCommunitySecurityBusiness.deviceListInDefenceZone(mProjectId, homeId, localId, defenceZoneId, new Business.ResultListener<ArrayList<TuyaCommunitySecurityDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TuyaCommunitySecurityDeviceBean> tuyaCommunitySecurityDeviceBeans, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TuyaCommunitySecurityDeviceBean> tuyaCommunitySecurityDeviceBeans, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunitySecurityDeviceBeans);
                }
            }
        });
    }

    /**
     * Updates a defence mode's settings: switch time, maximum out time, voice status and the user
     * groups to notify. The server answers with a Boolean, so success needs both a successful
     * response and a true value.
     */
    @Override
    public void modefyDefenceMode(String defenceModeId, long switchSysTime, long safeMaxOutTime, int voiceStatus, List<String> msgToUserGroups, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.modefyDefenceMode(mProjectId, defenceModeId, switchSysTime, safeMaxOutTime, voiceStatus,
                msgToUserGroups, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    // A successful response carrying false has no server error to forward, so it
                    // is reported through onFailure with empty code and message instead of
                    // onSuccess.
                    if (aBoolean) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }

    /**
     * Creates a zone from a device list; unlike the Boolean calls, success is read from the
     * returned bean.
     */
    @Override
    public void createDefenceZone(String originDeviceId, String zoneName, List<String> deviceIds, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.createDefenceZone(mProjectId, originDeviceId, zoneName, deviceIds, new Business.ResultListener<TuyaCommunityCreateDefenceZoneBean>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityCreateDefenceZoneBean tuyaCommunityCreateDefenceZoneBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityCreateDefenceZoneBean tuyaCommunityCreateDefenceZoneBean, String s) {
                if (callback != null) {
                    // The null check comes first, so a successful response without a body counts
                    // as a failure instead of throwing. Only a bean whose isSuccess() is true
                    // reaches onSuccess.
                    if (tuyaCommunityCreateDefenceZoneBean != null && tuyaCommunityCreateDefenceZoneBean.isSuccess()) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }

    /**
     * Edits the zone identified by zoneCode, using the same true-to-success and false-to-failure
     * mapping as modefyDefenceMode.
     */
    @Override
    public void modefyDefenceZone(String originDeviceId, boolean status, List<String> deviceIds, String zoneCode, String zoneName, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.modefyDefenceZone(mProjectId, originDeviceId, status, deviceIds, zoneCode, zoneName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    if (aBoolean) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }

    /**
     * Deletes a zone by defenceId; a false result becomes a failure with empty code and message.
     */
    @Override
    public void deleteDefenceZone(String originDeviceId, String defenceId, final ISuccessFailureCallback callback) {
        mCommunitySecurityBusiness.deleteDefenceZone(mProjectId, originDeviceId, defenceId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    if (aBoolean) {
                        callback.onSuccess();
                    }else {
                        callback.onFailure("","");
                    }
                }
            }
        });
    }

    /**
     * Returns details of the zone tied to originDeviceId, passing the parsed bean through
     * unchanged.
     */
    @Override
    public void defenceZoneDetail(String originDeviceId, final ITuyaCommunityResultCallback<TuyaCommunityDefenceZoneBean> callback) {
        mCommunitySecurityBusiness.defenceZoneDetail(mProjectId, originDeviceId, new Business.ResultListener<TuyaCommunityDefenceZoneBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, TuyaCommunityDefenceZoneBean tuyaCommunityDefenceZoneBean, String s) {
                if (callback != null) {
                    callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, TuyaCommunityDefenceZoneBean tuyaCommunityDefenceZoneBean, String s) {
                if (callback != null) {
                    callback.onSuccess(tuyaCommunityDefenceZoneBean);
                }
            }
        });
    }
}
