package com.tuya.community.android.house.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * 房屋监听
 */
public interface ITuyaHouseChangeListener {

    /**
     * 服务连接成功
     */
    void onServerConnectSuccess();

    /**
     * 新增一个房屋
     *
     * @param houseId 房屋id
     */
    void onHouseAdded(long houseId);

    /**
     * 移除一个房屋
     *
     * @param houseId 房屋id
     */
    void onHouseRemoved(long houseId);

    /**
     * 房屋审核状态更新
     *
     * @param houseId     houseId
     * @param auditStatus auditStatus 0: 审核中，1： 审核通过，2:审核失败，3：审核超时
     */
    void onHouseAuditStatusUpdate(long houseId, int auditStatus);


    /**
     * 共享给我的设备列表
     *
     * @param devBeans
     */
    void onSharedDeviceList(List<DeviceBean> devBeans);

    /**
     * 共享给我的分组列表
     *
     * @param groupBeanList
     */
    void onSharedGroupList(List<GroupBean> groupBeanList);


}
