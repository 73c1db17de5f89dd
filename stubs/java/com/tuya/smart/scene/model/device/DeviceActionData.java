/*
 * Stand-in for the vendor's scene model library (not served): a data point being set by an
 * action, with its value or option and, for step actions, the direction and step.
 */
package com.tuya.smart.scene.model.device;

import com.tuya.smart.scene.model.constant.DatapointType;
import com.tuya.smart.scene.model.constant.DeviceDpValueType;
import com.tuya.smart.scene.model.constant.LightType;
import java.io.Serializable;

public class DeviceActionData implements Serializable {
    private long id;
    private String dpName;
    private int dpId;
    private boolean editable;
    private StepDpProperty stepHighDpProperty;
    private StepDpProperty stepLowDpProperty;
    private DatapointType datapointType = DatapointType.DATAPOINT_TYPE_NULL;
    private DeviceDpValueType dpValueType;
    private LightType lightType = LightType.LIGHT_TYPE_NULL;
    private DpValueTypeData dpValueTypeData = new DpValueTypeData();
    private DpEnumTypeData dpEnumTypeData = new DpEnumTypeData();
    private String type;
    private int step;

    public DeviceActionData() {
    }

    public DeviceActionData(long id, String dpName, int dpId, boolean editable, StepDpProperty stepHighDpProperty, StepDpProperty stepLowDpProperty) {
        this.id = id;
        this.dpName = dpName;
        this.dpId = dpId;
        this.editable = editable;
        this.stepHighDpProperty = stepHighDpProperty;
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDpName() {
        return dpName;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public int getDpId() {
        return dpId;
    }

    public void setDpId(int dpId) {
        this.dpId = dpId;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public StepDpProperty getStepHighDpProperty() {
        return stepHighDpProperty;
    }

    public void setStepHighDpProperty(StepDpProperty stepHighDpProperty) {
        this.stepHighDpProperty = stepHighDpProperty;
    }

    public StepDpProperty getStepLowDpProperty() {
        return stepLowDpProperty;
    }

    public void setStepLowDpProperty(StepDpProperty stepLowDpProperty) {
        this.stepLowDpProperty = stepLowDpProperty;
    }

    public DatapointType getDatapointType() {
        return datapointType;
    }

    public void setDatapointType(DatapointType datapointType) {
        this.datapointType = datapointType;
    }

    public DeviceDpValueType getDpValueType() {
        return dpValueType;
    }

    public void setDpValueType(DeviceDpValueType dpValueType) {
        this.dpValueType = dpValueType;
    }

    public LightType getLightType() {
        return lightType;
    }

    public void setLightType(LightType lightType) {
        this.lightType = lightType;
    }

    public DpValueTypeData getDpValueTypeData() {
        return dpValueTypeData;
    }

    public void setDpValueTypeData(DpValueTypeData dpValueTypeData) {
        this.dpValueTypeData = dpValueTypeData;
    }

    public DpEnumTypeData getDpEnumTypeData() {
        return dpEnumTypeData;
    }

    public void setDpEnumTypeData(DpEnumTypeData dpEnumTypeData) {
        this.dpEnumTypeData = dpEnumTypeData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public boolean getEditable() {
        return editable;
    }
}
