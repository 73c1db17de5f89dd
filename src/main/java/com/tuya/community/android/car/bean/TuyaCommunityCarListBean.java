/*
 * Wraps a list of TuyaCommunityCarBean. The list reference is stored and returned as is, so
 * changes made through either side are shared.
 */
package com.tuya.community.android.car.bean;

import java.util.List;

/**
 * 车辆信息列表
 */
public class TuyaCommunityCarListBean {
    private List<TuyaCommunityCarBean> vehicleInfos;

    public void setVehicleInfos(List<TuyaCommunityCarBean> vehicleInfos) {
        this.vehicleInfos = vehicleInfos;
    }

    public List<TuyaCommunityCarBean> getVehicleInfos() {
        return vehicleInfos;
    }
}
