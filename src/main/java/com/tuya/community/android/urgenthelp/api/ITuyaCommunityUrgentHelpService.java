package com.tuya.community.android.urgenthelp.api;

import com.tuya.community.android.callback.ISuccessFailureCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;

import java.util.ArrayList;
import java.util.List;

/**
 * SOS configuration, alerting and history calls, all asynchronous through callbacks.
 */
public interface ITuyaCommunityUrgentHelpService {

    /**
     * 获取紧急协助（SOS）配置
     * @param tuyaCommunityHomeId 小区homeId
     * @param userHomeId 用户homeId
     * @param callback 结果回调
     */
    void queryUrgentHelpConfig(String tuyaCommunityHomeId, String userHomeId,
                               ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpConfigBean> callback);

    /**
     * 发送紧急协助（SOS）求助信息
     * @param tuyaCommunityHomeId 小区homeId
     * @param userHomeId 用户homeId
     * @param tuyaCommunityUrgentHelpType 紧急协助报警类型
     * @param keyword 关键字
     * @param remark 备注
     * @param callback 结果回调
     */
    void sendUrgentHelpMessage(String tuyaCommunityHomeId, String userHomeId,
                               String tuyaCommunityUrgentHelpType, String keyword, String remark, ISuccessFailureCallback callback);

    /**
     * 获取可在紧急协助（SOS）配置中展示的设备
     * {@see TuyaCommunityUrgentHelpDeviceBean}
     * @param ownerId ownerId
     * @param houseId houseId
     * @param offset 用于分页的游标，第一页为0, 根据游标搜索比该游标的时间更早的数据
     * @param callback 结果回调
     */
    void getConfigurableDevice(String ownerId, String houseId, long offset,
                               ITuyaCommunityResultCallback<ArrayList<TuyaCommunityUrgentHelpDeviceBean>> callback);

    /**
     * 保存或更新紧急呼叫配置
     * @param ownerId ownerId
     * @param houseId houseId
     * @param devIds 设备id列表
     * @param contactConfigIds 联系人id列表
     * @param toneAllow 是否允许提示音
     * @param open 是否开启
     * @param callback 回调
     */
    void saveUrgentHelpConfig(String ownerId, String houseId, List<String> devIds,
                              List<String> contactConfigIds, boolean toneAllow, boolean open, ISuccessFailureCallback callback);

    /**
     * 获取紧急协助（SOS）的求助记录
     * @param ownerId ownerId
     * @param houseId houseId
     * @param offset 游标位置
     * @param pageSize 每页个数
     * @param callback 结果回调
     */
    void getUrgentHelpRecord(String ownerId, String houseId, String offset, int pageSize,
                             ITuyaCommunityResultCallback<TuyaCommunityUrgentHelpRecordBean> callback);
}
