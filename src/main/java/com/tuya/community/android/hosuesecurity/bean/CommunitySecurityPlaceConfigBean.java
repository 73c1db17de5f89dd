/*
 * Describes one defence zone's configuration as public fields: its id, its name, its device
 * counts, an enable flag and a device provider.
 */
package com.tuya.community.android.hosuesecurity.bean;

public class CommunitySecurityPlaceConfigBean {
    public int removeDeviceNum ;
    public String name ;
    public int enable;
    public int deviceNum;
    public int deviceProvider;
    public String defenceZoneConfigId;

    public CommunitySecurityPlaceConfigBean() {
    }

    /**
     * The arguments are not in field order: deviceNum comes before removeDeviceNum, so callers
     * passing these ints by position must follow this signature.
     */
    public CommunitySecurityPlaceConfigBean(String defenceZoneConfigId, String name,int deviceNum,int removeDeviceNum, int enable,int deviceProvider) {
        this.defenceZoneConfigId = defenceZoneConfigId;
        this.name = name;
        this.deviceNum = deviceNum;
        this.removeDeviceNum = removeDeviceNum;
        this.enable = enable;
        this.deviceProvider = deviceProvider;
    }
}
