/*
 * Uses the same field names as CommunitySecurityPlaceConfigBean and adds deviceDtos, a device list
 * that stays null until assigned.
 */
package com.tuya.community.android.hosuesecurity.bean;

import java.util.List;

public class CommunitySecurityPlaceDetailBean {
    public String defenceZoneConfigId;
    public List<CommunitySecurityDeviceBean> deviceDtos;
    public int deviceNum;
    public int deviceProvider;
    public int enable;
    public String name;
    public int removeDeviceNum;
}
