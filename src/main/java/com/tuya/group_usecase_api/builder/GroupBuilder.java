/*
 * Holds the parameters of a device-group operation. It is built once through the nested Builder
 * and can be adjusted later through setters. Builder collects identifiers, the device lists to
 * add, remove or keep selected, and category and code filters. build() copies each field by
 * reference into a new GroupBuilder, so later changes to a passed-in list show through both
 * objects. Outer getters turn a null string into "" and a null list into a new empty list;
 * getGroupName returns null as stored, and getGroupId returns the raw number.
 */
package com.tuya.group_usecase_api.builder;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class GroupBuilder {
    String devId;
    long groupId;
    String meshId;
    String vendorId;
    String localId;
    String productId;
    ArrayList<DeviceBean> addBeans;
    ArrayList<DeviceBean> removeBeans;
    String groupName;
    ArrayList<DeviceBean> allSelectedBeans;
    String categoryCode;
    List<String> pccList;
    List<String> codeList;

    public String getMeshType() {
        // An unset mesh type reads as an empty string, so callers can compare it without a null
        // check.
        return meshType==null?"":meshType;
    }

    public void setMeshType(String meshType) {
        this.meshType = meshType;
    }

    /**
     * Unlike the other fields, this one is private, so other classes in the package reach it only
     * through getMeshType and setMeshType.
     */
    private String meshType;

    public List<String> getPccList() {
        // The empty list returned for a null field is a fresh, unattached instance: adding to it
        // leaves this object unchanged, so call setPccList to store entries.
        return this.pccList == null ? new ArrayList() : this.pccList;
    }

    public void setPccList(List<String> pccList) {
        this.pccList = pccList;
    }

    public List<String> getCodeList() {
        return this.codeList == null ? new ArrayList() : this.codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }

    public String getCategoryCode() {
        return this.categoryCode == null ? "" : this.categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public ArrayList<DeviceBean> getAllSelectedBeans() {
        // As with the other list getters, the fallback list is new on each call and not stored.
        return this.allSelectedBeans == null ? new ArrayList() : this.allSelectedBeans;
    }

    public void setAllSelectedBeans(ArrayList<DeviceBean> allSelectedBeans) {
        this.allSelectedBeans = allSelectedBeans;
    }

    /**
     * Private, so instances come only from Builder.build(). Every field, meshType included, is
     * copied from the builder as is, with no checks and no copies of the lists.
     */
    private GroupBuilder(Builder builder) {
        this.devId = builder.devId;
        this.groupId = builder.groupId;
        this.meshId = builder.meshId;
        this.vendorId = builder.vendorId;
        this.localId = builder.localId;
        this.productId = builder.productId;
        this.addBeans = builder.addBeans;
        this.removeBeans = builder.removeBeans;
        this.groupName = builder.groupName;
        this.allSelectedBeans = builder.allSelectedBeans;
        this.categoryCode = builder.categoryCode;
        this.pccList = builder.pccList;
        this.codeList = builder.codeList;
        this.meshType = builder.meshType;
    }

    public String getDevId() {
        return this.devId == null ? "" : this.devId;
    }

    /**
     * When the builder never had setGroupId called, this returns -1, the Builder default; zero
     * gets no special treatment.
     */
    public long getGroupId() {
        return this.groupId;
    }

    public String getMeshId() {
        return this.meshId == null ? "" : this.meshId;
    }

    /**
     * Only null becomes empty here; an object built without setVendorId already holds "FFFF" from
     * the Builder default.
     */
    public String getVendorId() {
        return this.vendorId == null ? "" : this.vendorId;
    }

    public String getLocalId() {
        return this.localId == null ? "" : this.localId;
    }

    public String getProductId() {
        return this.productId == null ? "" : this.productId;
    }

    public ArrayList<DeviceBean> getAddBeans() {
        // A null add list reads as empty, so callers can iterate without a null check.
        return this.addBeans == null ? new ArrayList() : this.addBeans;
    }

    public ArrayList<DeviceBean> getRemoveBeans() {
        return this.removeBeans == null ? new ArrayList() : this.removeBeans;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setMeshId(String meshId) {
        this.meshId = meshId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setLocalId(String localId) {
        this.localId = localId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAddBeans(ArrayList<DeviceBean> addBeans) {
        this.addBeans = addBeans;
    }

    public void setRemoveBeans(ArrayList<DeviceBean> removeBeans) {
        this.removeBeans = removeBeans;
    }

    /**
     * Unlike the other string getters, this passes null through, so callers must handle a missing
     * name.
     */
    public String getGroupName() {
        return this.groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Each setter stores its argument and returns this, so calls chain and a field can be set
     * repeatedly, with the last call winning. Unset fields stay null, except groupId and vendorId.
     */
    public static class Builder {
        String devId;
        /**
         * Default when setGroupId is never called; the outer getGroupId passes it through as -1.
         */
        long groupId = -1L;
        String meshId;
        /**
         * Default vendor id when setVendorId is not called; setting null later overrides it, and
         * the outer getter then returns an empty string.
         */
        String vendorId = "FFFF";
        String localId;
        String productId;
        ArrayList<DeviceBean> addBeans;
        ArrayList<DeviceBean> removeBeans;
        String groupName;
        ArrayList<DeviceBean> allSelectedBeans;
        String categoryCode;
        List<String> pccList;
        List<String> codeList;

        private String meshType;

        public Builder setMeshType(String meshType) {
            this.meshType = meshType;
            return this;
        }


        public Builder setPccList(List<String> pccList) {
            this.pccList = pccList;
            return this;
        }

        public Builder setCodeList(List<String> codeList) {
            this.codeList = codeList;
            return this;
        }

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setAllSelectedBeans(ArrayList<DeviceBean> selectedBeans) {
            this.allSelectedBeans = selectedBeans;
            return this;
        }

        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setDevId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder setGroupId(long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setMeshId(String meshId) {
            this.meshId = meshId;
            return this;
        }

        public Builder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setAddBeans(ArrayList<DeviceBean> addBeans) {
            this.addBeans = addBeans;
            return this;
        }

        public Builder setRemoveBeans(ArrayList<DeviceBean> removeBeans) {
            this.removeBeans = removeBeans;
            return this;
        }

        /**
         * Each call creates a new GroupBuilder, but objects built from the same Builder share the
         * same list instances.
         */
        public GroupBuilder build() {
            return new GroupBuilder(this);
        }
    }
}
