/*
 * Stand-in for the vendor SDK's TuyaCommunityWeatherBean (the vendor's SDK is not served): one item of a house's dashboard (weather and device values).
 */
package com.tuya.community.android.house.bean;

public class TuyaCommunityWeatherBean {

    private String name;
    private String icon;
    private String unit;
    private String value;
    private String devId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

}
