/*
 * Stand-in for the vendor's scene model library (not served): extra information kept with a
 * condition (units, city, geofence, members, duration).
 */
package com.tuya.smart.scene.model.condition;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class ConditionExtraInfo implements Serializable {
    private String tempUnit;
    private String originTempUnit;
    private String cityName;
    private String windSpeedUnit;
    private int dpScale;
    private String calType;
    private long maxSeconds;
    private long timeWindow;
    private String delayTime;
    private Map<String, Object> percent;
    private Map<String, Object> percent1;
    private int radius;
    private Map<String, Object> center;
    private String geotitle;
    private String members;

    public ConditionExtraInfo() {
    }

    public String getTempUnit() {
        return tempUnit;
    }

    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    public String getOriginTempUnit() {
        return originTempUnit;
    }

    public void setOriginTempUnit(String originTempUnit) {
        this.originTempUnit = originTempUnit;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getWindSpeedUnit() {
        return windSpeedUnit;
    }

    public void setWindSpeedUnit(String windSpeedUnit) {
        this.windSpeedUnit = windSpeedUnit;
    }

    public int getDpScale() {
        return dpScale;
    }

    public void setDpScale(int dpScale) {
        this.dpScale = dpScale;
    }

    public String getCalType() {
        return calType;
    }

    public void setCalType(String calType) {
        this.calType = calType;
    }

    public long getMaxSeconds() {
        return maxSeconds;
    }

    public void setMaxSeconds(long maxSeconds) {
        this.maxSeconds = maxSeconds;
    }

    public long getTimeWindow() {
        return timeWindow;
    }

    public void setTimeWindow(long timeWindow) {
        this.timeWindow = timeWindow;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public Map<String, Object> getPercent() {
        return percent;
    }

    public void setPercent(Map<String, Object> percent) {
        this.percent = percent;
    }

    public Map<String, Object> getPercent1() {
        return percent1;
    }

    public void setPercent1(Map<String, Object> percent1) {
        this.percent1 = percent1;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public Map<String, Object> getCenter() {
        return center;
    }

    public void setCenter(Map<String, Object> center) {
        this.center = center;
    }

    public String getGeotitle() {
        return geotitle;
    }

    public void setGeotitle(String geotitle) {
        this.geotitle = geotitle;
    }

    public String getMembers() {
        return members;
    }

    public void setMembers(String members) {
        this.members = members;
    }

}
