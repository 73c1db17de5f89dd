/*
 * Stand-in for the vendor's UI spec library (not served): what a data point dialog answers, by data
 * point kind.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

import com.tuya.smart.scene.model.constant.DatapointType;
import com.tuya.smart.scene.model.device.DpEnumTypeData;
import com.tuya.smart.scene.model.device.DpValueTypeData;
import java.io.Serializable;

public class ContentCommonBackBean implements Serializable {
    private DpEnumTypeData enumTypeData;
    private DpValueTypeData valueTypeData;
    private DatapointType datapointType;
    private DpValueTypeData timeValueTypeData;
    private DpEnumTypeData timeEnumTypeData;

    public ContentCommonBackBean() {
    }

    public DpEnumTypeData getEnumTypeData() {
        return enumTypeData;
    }

    public void setEnumTypeData(DpEnumTypeData enumTypeData) {
        this.enumTypeData = enumTypeData;
    }

    public DpValueTypeData getValueTypeData() {
        return valueTypeData;
    }

    public void setValueTypeData(DpValueTypeData valueTypeData) {
        this.valueTypeData = valueTypeData;
    }

    public DatapointType getDatapointType() {
        return datapointType;
    }

    public void setDatapointType(DatapointType datapointType) {
        this.datapointType = datapointType;
    }

    public DpValueTypeData getTimeValueTypeData() {
        return timeValueTypeData;
    }

    public void setTimeValueTypeData(DpValueTypeData timeValueTypeData) {
        this.timeValueTypeData = timeValueTypeData;
    }

    public DpEnumTypeData getTimeEnumTypeData() {
        return timeEnumTypeData;
    }

    public void setTimeEnumTypeData(DpEnumTypeData timeEnumTypeData) {
        this.timeEnumTypeData = timeEnumTypeData;
    }

}
