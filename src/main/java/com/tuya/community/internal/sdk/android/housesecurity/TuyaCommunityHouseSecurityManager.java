/*
 * Implements the house security API as a process-wide singleton that forwards each call to one
 * HouseSecurityBusiness and adapts its results to the caller's callback. Each request method
 * passes its arguments unchanged to the matching business request and supplies an anonymous
 * Business.ResultListener. On success the parsed result goes to callback.onSuccess, and on failure
 * only the response's error code and message go to callback.onFailure. In both cases a null
 * callback means the outcome is dropped, and the apiName argument and the object given with a
 * failure are never used. onDestory hands cleanup to the business object.
 */
package com.tuya.community.internal.sdk.android.housesecurity;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.hosuesecurity.api.ITuyaCommunityHouseSecurity;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityModeSettingBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityHomeBean;
import com.tuya.community.internal.sdk.android.housesecurity.business.HouseSecurityBusiness;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;

public class TuyaCommunityHouseSecurityManager implements ITuyaCommunityHouseSecurity {

    /**
     * Private, so the only instance is the one SingleInstance builds.
     */
    private TuyaCommunityHouseSecurityManager() {
    }

    /**
     * Set by the instance initializer, which runs before the constructor body, so it is ready
     * before getInstance can return the object; every request this manager makes shares it.
     */
    private HouseSecurityBusiness houseSecurityBusiness;
    /**
     * Holder idiom: INSTANCE is created when SingleInstance is first initialized, which happens on
     * the first getInstance call, and JVM class initialization makes that creation happen once
     * even when several threads race.
     */
    private static class SingleInstance {
        private static final TuyaCommunityHouseSecurityManager INSTANCE = new TuyaCommunityHouseSecurityManager();
    }

    public static TuyaCommunityHouseSecurityManager getInstance() {
        return SingleInstance.INSTANCE;
    }


    {
        houseSecurityBusiness = new HouseSecurityBusiness();
    }

    @Override
    public void getHouseSecurityHomeData(String projectId, String roomId, final ITuyaCommunityResultCallback<HouseSecurityHomeBean> callback) {
        // The home bean is passed to the callback exactly as the business layer delivers it, with
        // no copying or checks.
        houseSecurityBusiness.getHouseSecurityHomeData(projectId, roomId, new Business.ResultListener<HouseSecurityHomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HouseSecurityHomeBean houseSecurityHomeBean, String apiName) {
                if (callback != null) {
                    // bizResponse is dereferenced without a null check, so the business layer must
                    // supply a response on failure.
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HouseSecurityHomeBean houseSecurityHomeBean, String apiName) {
                if (callback != null) {
                    callback.onSuccess(houseSecurityHomeBean);
                }
            }
        });
    }

    @Override
    public void doOrUndoDefance(String projectId, String defenceZoneModeId, int enable, final ITuyaCommunityResultCallback<Long> callback) {
        // The public name doOrUndoDefance maps to the business method defanceOrUndo. enable is an
        // int passed through without range checks, so the business request decides what each value
        // means.
        houseSecurityBusiness.defanceOrUndo(projectId, defenceZoneModeId, enable, new Business.ResultListener<Long>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Long aLong, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Long aLong, String apiName) {
                if (callback != null) {
                    // The Long from the request is forwarded as is; this layer does not unbox or
                    // inspect it.
                    callback.onSuccess(aLong);
                }
            }
        });
    }

    @Override
    public void getAlarmRecord(String projectId, String roomId, String alarmRecordId, int pageSize, final ITuyaCommunityResultCallback<HouseSecurityAlarmRecordResponseBean> callback) {
        // Forwards to getHouseSecurityAlarmRecord. alarmRecordId and pageSize are not validated
        // here, so a pageSize of zero or below reaches the request unchanged.
        houseSecurityBusiness.getHouseSecurityAlarmRecord(projectId, roomId, alarmRecordId, pageSize, new Business.ResultListener<HouseSecurityAlarmRecordResponseBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HouseSecurityAlarmRecordResponseBean houseSecurityAlarmRecordResponseBean, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, HouseSecurityAlarmRecordResponseBean houseSecurityAlarmRecordResponseBean, String apiName) {
                if (callback != null) {
                    callback.onSuccess(houseSecurityAlarmRecordResponseBean);
                }
            }
        });
    }

    @Override
    public void deleteAlarmRecord(String projectId, String recordId, final ITuyaCommunityResultCallback<String> callback) {
        // Forwards to deleteHouseSecurityAlarmRecord, and the String the request yields is passed
        // to onSuccess unchanged.
        houseSecurityBusiness.deleteHouseSecurityAlarmRecord(projectId, recordId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    @Override
    public void editDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, String name, int enable, String deviceIds, final ITuyaCommunityResultCallback<Boolean> callback) {
        // deviceIds is a single String that is forwarded without parsing, so the business request
        // decides how several ids are written in it. The Boolean result reaches the callback as
        // delivered.
        houseSecurityBusiness.editDefenceZone(projectId, defenceZoneModeId, defenceZoneConfigId, name, enable, deviceIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void createDefenceZone(String projectId, String defenceZoneModeId, String name,String deviceIds, final ITuyaCommunityResultCallback<String> callback) {
        // Unlike editDefenceZone, creation takes no config id and no enable flag. The String
        // passed to onSuccess is whatever the request returns.
        houseSecurityBusiness.createDefenceZone(projectId, defenceZoneModeId, name, deviceIds, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    @Override
    public void deleteDefenceZone(String projectId, String defenceZoneModeId, String defenceZoneConfigId, final ITuyaCommunityResultCallback<String> callback) {
        // Both the mode id and the config id are forwarded, in that order; the result String goes
        // to onSuccess unchanged.
        houseSecurityBusiness.deleteDefenceZone(projectId, defenceZoneModeId, defenceZoneConfigId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });
    }

    @Override
    public void getDefenceZoneDetail(String projectId, String defenceZoneConfigId, final ITuyaCommunityResultCallback<CommunitySecurityPlaceDetailBean> callback) {
        // Looks up one zone by its config id alone, with no mode id, and passes the detail bean to
        // the callback unchanged.
        houseSecurityBusiness.getDefenceZoneDetail(projectId, defenceZoneConfigId, new Business.ResultListener<CommunitySecurityPlaceDetailBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CommunitySecurityPlaceDetailBean communitySecurityPlaceDetailBean, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CommunitySecurityPlaceDetailBean communitySecurityPlaceDetailBean, String apiName) {
                if (callback != null) {
                    callback.onSuccess(communitySecurityPlaceDetailBean);
                }

            }
        });
    }

    @Override
    public void ignoreAlarm(String projectId, String alarmRecordId,int operateType, final ITuyaCommunityResultCallback<String> callback) {
        // operateType is forwarded as a raw int, so the business request decides which operation
        // each value selects.
        houseSecurityBusiness.ignoreAlarm(projectId, alarmRecordId,operateType, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String apiName) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }
        });

    }

    @Override
    public void getDefenceZoneList(String projectId, String defenceZoneModeId, final ITuyaCommunityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> callback) {
        // The ArrayList the request yields is given to the callback as the same object, since this
        // layer does not copy it, so changes the caller makes apply to that list.
        houseSecurityBusiness.getDefenceZoneList(projectId, defenceZoneModeId, new Business.ResultListener<ArrayList<CommunitySecurityPlaceConfigBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySecurityPlaceConfigBean> communitySecurityPlaceConfigBeans, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySecurityPlaceConfigBean> communitySecurityPlaceConfigBeans, String apiName) {
                if (callback != null) {
                    callback.onSuccess(communitySecurityPlaceConfigBeans);
                }
            }
        });
    }

    @Override
    public void getSecurityModeSetting(String projectId, String roomId, final ITuyaCommunityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> callback) {
        // Keyed by project and room, whereas the zone list is keyed by mode id; the list of mode
        // settings is forwarded without copying.
        houseSecurityBusiness.getSecurityModeSetting(projectId, roomId, new Business.ResultListener<ArrayList<CommunitySecurityModeSettingBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CommunitySecurityModeSettingBean> communitySecurityModeSettingBeans, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CommunitySecurityModeSettingBean> communitySecurityModeSettingBeans, String apiName) {
                if (callback != null) {
                    callback.onSuccess(communitySecurityModeSettingBeans);
                }
            }
        });
    }

    @Override
    public void editSecurityModeSetting(String projectId, String defenceZoneModeId, String userIds, int delaySetTime, int delayAlarmTime, int notifyProperty, final ITuyaCommunityResultCallback<Boolean> callback) {
        // delaySetTime, delayAlarmTime and notifyProperty are forwarded as raw ints with no range
        // checks, so their units and allowed values are set by the business request. userIds is
        // passed as one String without parsing.
        houseSecurityBusiness.editSecurityModeSetting(projectId, defenceZoneModeId, userIds, delaySetTime, delayAlarmTime, notifyProperty, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
            }
        });
    }

    @Override
    public void getDefenceDeviceList(String projectId, String roomId, String defenceZoneConfigId, Long communityRoomId, final ITuyaCommunityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> callback) {
        // communityRoomId is a boxed Long and is forwarded unchanged, including null, alongside
        // the String roomId and the zone's config id.
        houseSecurityBusiness.getDefenceDeviceList(projectId, roomId, defenceZoneConfigId, communityRoomId, new Business.ResultListener<ArrayList<HouseSecurityDefenceDeviceItemBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<HouseSecurityDefenceDeviceItemBean> houseSecurityDefenceDeviceItemBeans, String apiName) {
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<HouseSecurityDefenceDeviceItemBean> houseSecurityDefenceDeviceItemBeans, String apiName) {
                if (callback != null) {
                    callback.onSuccess(houseSecurityDefenceDeviceItemBeans);
                }
            }
        });
    }

    @Override
    public void onDestory() {
        // Hands cleanup to the business object. The field is not cleared, so the singleton still
        // holds the same HouseSecurityBusiness after this call.
        if (houseSecurityBusiness != null) {
            houseSecurityBusiness.onDestroy();
        }
    }
}
