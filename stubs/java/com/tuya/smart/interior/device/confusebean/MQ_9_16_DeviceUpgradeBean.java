/*
 * Stand-in for the vendor SDK's MQ_9_16_DeviceUpgradeBean (the vendor's SDK is not served): the message "a device's firmware upgrade changed state".
 */
package com.tuya.smart.interior.device.confusebean;

import com.tuya.community.internal.sdk.android.house.presenter.UpgradeStatusEnum;

public class MQ_9_16_DeviceUpgradeBean {

    private String devId;
    private UpgradeStatusEnum upgradeStatusEnum;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public UpgradeStatusEnum getUpgradeStatusEnum() {
        return upgradeStatusEnum;
    }

    public void setUpgradeStatusEnum(UpgradeStatusEnum upgradeStatusEnum) {
        this.upgradeStatusEnum = upgradeStatusEnum;
    }

}
