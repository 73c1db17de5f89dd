/*
 * Gathers the parts of a community house's contents in one object: devices, groups, mesh networks,
 * rooms, products, device sort entries, the house response and a relation string. It has no logic
 * of its own. Each setter stores the given reference as it is and each getter returns it, so
 * callers share the same list objects. Every field is null until its setter is called.
 */
package com.tuya.community.internal.sdk.android.house.bean;

import com.tuya.community.android.house.bean.TuyaCommunityRoomBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.ProductBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.List;

public class TuyaCommunityListDataBean {
    /**
     * Has the same element type as groupBeen, but the two lists are kept apart, so reading every
     * group needs both.
     */
    private List<GroupRespBean> groupRespShareList;
    /**
     * Devices are split the same way: this list and deviceRespShareList both hold DeviceRespBean
     * entries.
     */
    private List<DeviceRespBean> deviceRespBeen;
    private List<GroupRespBean> groupBeen;
    /**
     * The two mesh kinds are stored as separate lists with separate bean types, BlueMeshBean here
     * and SigMeshBean below.
     */
    private List<BlueMeshBean> meshBeen;
    private List<SigMeshBean> sigMeshBeen;
    private List<TuyaCommunityRoomBean> roomBeen;
    /**
     * A single bean rather than a list, unlike the other fields here.
     */
    private TuyaCommunityHouseResponseBean homeResponseBean;
    private List<ProductBean> productBeen;
    private List<DeviceRespBean> deviceRespShareList;
    /**
     * Its element type comes from this package, while most other element types come from the SDK
     * bean packages.
     */
    private List<DeviceSortResponseBean> deviceSortResponseBeans;
    /**
     * Kept as a free string, and nothing here checks or limits its value.
     */
    private String relation;

    public List<GroupRespBean> getGroupRespShareList() {
        return groupRespShareList;
    }

    public void setGroupRespShareList(List<GroupRespBean> groupRespShareList) {
        this.groupRespShareList = groupRespShareList;
    }

    public List<DeviceRespBean> getDeviceRespBeen() {
        return deviceRespBeen;
    }

    public void setDeviceRespBeen(List<DeviceRespBean> deviceRespBeen) {
        this.deviceRespBeen = deviceRespBeen;
    }

    public List<GroupRespBean> getGroupBeen() {
        return groupBeen;
    }

    public void setGroupBeen(List<GroupRespBean> groupBeen) {
        this.groupBeen = groupBeen;
    }

    public List<BlueMeshBean> getMeshBeen() {
        return meshBeen;
    }

    public void setMeshBeen(List<BlueMeshBean> meshBeen) {
        this.meshBeen = meshBeen;
    }

    public List<SigMeshBean> getSigMeshBeen() {
        return sigMeshBeen;
    }

    public void setSigMeshBeen(List<SigMeshBean> sigMeshBeen) {
        this.sigMeshBeen = sigMeshBeen;
    }

    public List<TuyaCommunityRoomBean> getRoomBeen() {
        return roomBeen;
    }

    public void setRoomBeen(List<TuyaCommunityRoomBean> roomBeen) {
        this.roomBeen = roomBeen;
    }

    public TuyaCommunityHouseResponseBean getHomeResponseBean() {
        return homeResponseBean;
    }

    public void setHomeResponseBean(TuyaCommunityHouseResponseBean homeResponseBean) {
        this.homeResponseBean = homeResponseBean;
    }

    public void setProductBeen(List<ProductBean> productBeen) {
        this.productBeen = productBeen;
    }

    public List<ProductBean> getProductBeen() {
        return productBeen;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation() {
        return relation;
    }

    public void setDeviceRespShareList(List<DeviceRespBean> deviceRespShareList) {
        this.deviceRespShareList = deviceRespShareList;
    }

    public List<DeviceRespBean> getDeviceRespShareList() {
        return deviceRespShareList;
    }

    public List<DeviceSortResponseBean> getDeviceSortResponseBeans() {
        return deviceSortResponseBeans;
    }

    public void setDeviceSortResponseBeans(List<DeviceSortResponseBean> deviceSortResponseBeans) {
        this.deviceSortResponseBeans = deviceSortResponseBeans;
    }
}
