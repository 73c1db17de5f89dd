/*
 * Stand-in for the vendor's scene model library (not served): one function of a device offered as
 * an action, with the data points it sets.
 */
package com.tuya.smart.scene.model.device;

import java.io.Serializable;
import java.util.List;

public class ActionDeviceDataPointList implements Serializable {
    private long id;
    private String functionName;
    private int functionType;
    private List<ActionDeviceDataPointDetail> dataPoints;

    public ActionDeviceDataPointList() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public int getFunctionType() {
        return functionType;
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public List<ActionDeviceDataPointDetail> getDataPoints() {
        return dataPoints;
    }

    public void setDataPoints(List<ActionDeviceDataPointDetail> dataPoints) {
        this.dataPoints = dataPoints;
    }

}
