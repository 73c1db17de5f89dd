/*
 * Stand-in for the vendor SDK's MQ_39_40_HomeChanged (the vendor's SDK is not served): the message "a home was removed (mode 0), added (1) or renamed (2)".
 */
package com.tuya.smart.interior.device.confusebean;

public class MQ_39_40_HomeChanged {

    private long homeId;
    private String name;
    private int mode;

    public long getHomeId() {
        return homeId;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public MQ_39_40_HomeChanged() {
    }
    
    public MQ_39_40_HomeChanged(long homeId, int mode) {
        this.homeId = homeId;
        this.mode = mode;
    }
    
    public MQ_39_40_HomeChanged(long homeId, String name, int mode) {
        this(homeId, mode);
        this.name = name;
    }
}
