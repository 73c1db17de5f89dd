package com.tuya.community.android.house.api;

/**
 * Device status callbacks; online state, info changes and dp data arrive through separate methods.
 */
public interface ITuyaHouseDeviceStatusListener {

    /**
     * 设备当前状态发生变化
     *
     * @param devId     设备id
     * @param isOnline  当前状态
     */
    void onDeviceStatusChanged(String devId, boolean isOnline);

    /**
     * 名称、激活状态等字段另外单独接口通知。
     *
     * @param devId
     */
    void onDeviceInfoUpdate(String devId);

    /**
     * 设备dp数据更新
     *
     * @param devId
     * @param dps
     */
    void onDeviceDpUpdate(String devId, String dps);

}
