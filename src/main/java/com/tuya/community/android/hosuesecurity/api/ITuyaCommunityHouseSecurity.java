package com.tuya.community.android.hosuesecurity.api;

import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityModeSettingBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceConfigBean;
import com.tuya.community.android.hosuesecurity.bean.CommunitySecurityPlaceDetailBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityAlarmRecordResponseBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityDefenceDeviceItemBean;
import com.tuya.community.android.hosuesecurity.bean.HouseSecurityHomeBean;

import java.util.ArrayList;

/**
 * Home security operations for zones, mode settings, alarm records and arming state.
 */
public interface ITuyaCommunityHouseSecurity {
    /**
     * Lifecycle hook spelled onDestory; implementations and callers must use this exact name.
     */
    public void onDestory();

    /**
     * 获取安防首页信息
     * @param communityId
     * @param familyId
     * @param resultCallback
     */
    public void getHouseSecurityHomeData(String communityId, String familyId, ITuyaCommunityResultCallback<HouseSecurityHomeBean> resultCallback);

    /**
     * 获取指定房屋已配置的安防区域列表
     * @param communityId
     * @param houseId
     * @param resultCallback
     */
    public void getDefenceZoneList(String communityId, String houseId, ITuyaCommunityResultCallback<ArrayList<CommunitySecurityPlaceConfigBean>> resultCallback);

    /**
     *  查询单个防区详情
     * @param homeId
     * @param zoneId
     * @param resultCallback
     */
    public void getDefenceZoneDetail(String homeId, String zoneId, ITuyaCommunityResultCallback<CommunitySecurityPlaceDetailBean> resultCallback);

    /**
     * 创建感应防区
     * @param homeId
     * @param houseId
     * @param name
     * @param deviceIds
     * @param resultCallback
     */
    public void createDefenceZone(String homeId, String houseId, String name, String deviceIds, ITuyaCommunityResultCallback<String> resultCallback);

    /**
     * 编辑指定的防区信息
     * @param communityId
     * @param homeId
     * @param zoneId
     * @param name
     * @param defenceMode
     * @param deviceIds
     * @param resultCallback
     */
    public void editDefenceZone(String communityId, String homeId, String zoneId, String name, int defenceMode, String deviceIds, ITuyaCommunityResultCallback<Boolean> resultCallback);

    /**
     * 删除指定防区
     * @param communityId
     * @param zoneId
     * @param resultCallback
     */
    public void deleteDefenceZone(String communityId, String zoneId, String deviceIds, ITuyaCommunityResultCallback<String> resultCallback);

    /**
     * 获取指定安防区域上已入防的防区列表
     * @param communityId
     * @param homeId
     * @param resultCallback
     */
    public void getSecurityModeSetting(String communityId, String homeId, ITuyaCommunityResultCallback<ArrayList<CommunitySecurityModeSettingBean>> resultCallback);

    /**
     * 安防模式编辑入防和退防的延时时间，以及报警开启关闭
     * @param communityId
     * @param modeSettingId
     * @param entryDelay
     * @param exitDelay
     * @param alarmEnabled
     * @param resultCallback
     */
    public void editSecurityModeSetting(String communityId, String homeId, String modeSettingId, int entryDelay, int exitDelay, int alarmEnabled, ITuyaCommunityResultCallback<Boolean> resultCallback);

    /**
     * 获取可添加、添加入防区的设备列表
     * @param communityId
     * @param zoneId
     * @param modeId
     * @param resultCallback
     */
    public void getDefenceDeviceList(String communityId, String homeId, String zoneId, Long modeId, ITuyaCommunityResultCallback<ArrayList<HouseSecurityDefenceDeviceItemBean>> resultCallback);

    /**
     * 获取指定安防模式下的报警记录列表
     * @param communityId houseId
     * @param modeId modeId
     * @param resultCallback resultCallback
     */
    public void getAlarmRecord(String communityId, String modeId, String MsgId, int pageSize, ITuyaCommunityResultCallback<HouseSecurityAlarmRecordResponseBean> resultCallback);

    /**
     * 删除报警记录
     * @param communityId houseId
     * @param alarmId alarmId
     * @param resultCallback resultCallback
     */
    public void deleteAlarmRecord(String communityId, String alarmId, ITuyaCommunityResultCallback<String> resultCallback);

    /**
     * 忽略单个报警记录
     * @param communityId 小区id
     * @param alarmId 单个报警id
     * @param type
     * @param resultCallback ResultCallback
     */
    public void ignoreAlarm(String communityId, String alarmId, int type, ITuyaCommunityResultCallback<String> resultCallback);

    /**
     * 布防或撤防
     */
    public void doOrUndoDefance(String communityId, String homeId, int type, ITuyaCommunityResultCallback<Long> resultCallback);

}
