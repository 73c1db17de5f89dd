/*
 * Stand-in for the vendor group bundle's list screen contract (the vendor's SDK is not served),
 * written from the callers: the devices in the group (added) and those it may take.
 */
package com.tuya.smart.group.mvp.contract.view;

import com.tuya.group_usecase_api.bean.GroupDeviceDetailBean;

import java.util.List;

public interface IGroupListView {
    void loadStart();

    void loadFinish();

    void setGroupTitle(String title);

    void updateAddDeviceList(List<? extends GroupDeviceDetailBean> addBeanList, List<? extends GroupDeviceDetailBean> foundBeanList);

    List<GroupDeviceDetailBean> getAddedDeviceList();

    List<GroupDeviceDetailBean> getBeAddedDeviceList();

    void finishActivity();
}
