/*
 * Stand-in for the vendor control bundle's switch chooser contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.MenuSwitchBean;

import java.util.List;

public interface IPanelDeviceSwitchView {
    void updateDatapointsItemList(List<MenuSwitchBean> list);

    void updateMcGroupsItemList(List<MenuSwitchBean> list);

    void updateParentRulesItemList(List<MenuSwitchBean> list);

    void panelHideLoading();
}
