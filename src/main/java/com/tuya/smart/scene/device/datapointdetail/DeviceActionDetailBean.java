/*
 * Holds one device function's state for a detail screen: a list position, edit and choose flags,
 * the function's id, name, type and entity id, a current value and a list of DeviceActionData.
 * Three constructors fill progressively fewer fields. Anything a constructor skips keeps its
 * default, so itemIndex stays -1 and currentValue and deviceActionDataList stay null until a
 * setter supplies them.
 */
package com.tuya.smart.scene.device.datapointdetail;

import com.tuya.smart.scene.model.device.DeviceActionData;

import java.util.List;

public class DeviceActionDetailBean {

    //Index of the data in the primary interface
    int itemIndex = -1;

    //Whether to edit
    public boolean hasEdit = false;

    //Whether to select
    public boolean hasChoose = false;


    /**
     * Boxed, so it may be null; unboxing a null value here throws NullPointerException.
     */
    Long functionId;

    String entityId;

    String functionName;

    int functionType;

    /**
     * Typed as Object, so readers must cast it to the type the function actually uses; the
     * constructor's currentObject argument is stored here.
     */
    Object currentValue;

    List<DeviceActionData> deviceActionDataList;

    /**
     * Stores the list reference as given, without copying, so later changes to the caller's list
     * show through getDeviceActionDataList.
     */
    public DeviceActionDetailBean(
        int itemIndex,
        Long functionId,
        String functionName,
        int functionType,
        Object currentObject,
        String entityId,
        List<DeviceActionData> deviceActionDataList
    ) {
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.currentValue = currentObject;
        this.entityId = entityId;
        this.deviceActionDataList = deviceActionDataList;
    }

    /**
     * Leaves currentValue and deviceActionDataList null.
     */
    public DeviceActionDetailBean(int itemIndex, Long functionId, String functionName, int functionType, String entityId) {
        this.itemIndex = itemIndex;
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    /**
     * Also leaves itemIndex at -1, besides leaving currentValue and deviceActionDataList null.
     */
    public DeviceActionDetailBean(Long functionId, String functionName, int functionType, String entityId) {
        this.functionId = functionId;
        this.functionName = functionName;
        this.functionType = functionType;
        this.entityId = entityId;
    }

    public int getItemIndex() {
        return itemIndex;
    }

    public void setItemIndex(int itemIndex) {
        this.itemIndex = itemIndex;
    }

    public boolean isHasEdit() {
        return hasEdit;
    }

    public void setHasEdit(boolean hasEdit) {
        this.hasEdit = hasEdit;
    }

    public boolean isHasChoose() {
        return hasChoose;
    }

    public void setHasChoose(boolean hasChoose) {
        this.hasChoose = hasChoose;
    }

    public Long getFunctionId() {
        return functionId;
    }

    public void setFunctionId(Long functionId) {
        this.functionId = functionId;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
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

    public Object getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Object currentValue) {
        this.currentValue = currentValue;
    }

    public List<DeviceActionData> getDeviceActionDataList() {
        return deviceActionDataList;
    }

    public void setDeviceActionDataList(List<DeviceActionData> deviceActionDataList) {
        this.deviceActionDataList = deviceActionDataList;
    }
}
