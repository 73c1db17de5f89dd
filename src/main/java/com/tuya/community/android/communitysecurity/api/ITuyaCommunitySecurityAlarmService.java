/*
 * Alarm operations for community security: page through a house's alarms, mark one alarm as read
 * or not, and delete alarms. Each call returns its result asynchronously, either as data through a
 * result callback or as an outcome through a success/failure callback.
 */
package com.tuya.community.android.communitysecurity.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;

public interface ITuyaCommunitySecurityAlarmService {

    /**
     * 查询楼栋报警信息
     *
     * @param houseId
     */
    void alarmList(String houseId, String communityId, int pageNo, ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> listITuyaCommunityResultCallback);

    /**
     * 视为已读
     *
     * @param alarmId
     * @param ignore
     * @param iSuccessFailureCallback
     */
    void ignoreAlarm(String alarmId, boolean ignore, ISuccessFailureCallback iSuccessFailureCallback);
    /**
     * Alarm ids come as one String rather than a list, unlike the List<String> device ids used by
     * the security service.
     */
    void deleteAlarm(String alarmIds, ISuccessFailureCallback iTuyaCommunityResultCallback);
}
