/*
 * Holds one defence zone as a plain mutable record: an id, a name, integer flags and counts, and
 * the list of security devices in the zone. Each field is set and read through paired setters and
 * getters, with no validation and no derived values.
 */
package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

public class TuyaCommunityDefenceZoneBean {
    private String defenceZoneConfigId;
    private String name;
    private int enable;
    /**
     * The removeDeviceNum and deviceNum counts are set independently of deviceDtos, so nothing
     * keeps them equal to the list size.
     */
    private int removeDeviceNum;
    private int deviceProvider;
    private int deviceNum;
    private List<TuyaCommunitySecurityDeviceBean> deviceDtos;

    public void setDefenceZoneConfigId(String defenceZoneConfigId) {
        this.defenceZoneConfigId = defenceZoneConfigId;
    }

    public String getDefenceZoneConfigId() {
        return defenceZoneConfigId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getEnable() {
        return enable;
    }

    public void setRemoveDeviceNum(int removeDeviceNum) {
        this.removeDeviceNum = removeDeviceNum;
    }

    public int getRemoveDeviceNum() {
        return removeDeviceNum;
    }

    public void setDeviceProvider(int deviceProvider) {
        this.deviceProvider = deviceProvider;
    }

    public int getDeviceProvider() {
        return deviceProvider;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    /**
     * Stores the given list reference as is, so later changes made by the caller show through
     * getDeviceDtos.
     */
    public void setDeviceDtos(List<TuyaCommunitySecurityDeviceBean> deviceDtos) {
        this.deviceDtos = deviceDtos;
    }

    public List<TuyaCommunitySecurityDeviceBean> getDeviceDtos() {
        return deviceDtos;
    }
}
