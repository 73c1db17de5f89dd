/*
 * Stand-in for the vendor stencil's device network information (the vendor's SDK is not served),
 * written from the callers: the network name, signal strength, IP and MAC address a device reports.
 */
package com.tuyasmart.stencil.bean;

public class DevInfoBean {
    private String devNetName;
    private Integer devStrength;
    private String devIp;
    private String mac;

    public String getDevNetName() {
        return devNetName;
    }

    public void setDevNetName(String devNetName) {
        this.devNetName = devNetName;
    }

    public Integer getDevStrength() {
        return devStrength;
    }

    public void setDevStrength(Integer devStrength) {
        this.devStrength = devStrength;
    }

    public String getDevIp() {
        return devIp;
    }

    public void setDevIp(String devIp) {
        this.devIp = devIp;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
