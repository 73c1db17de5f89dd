/*
 * Stand-in for the vendor control bundle's device chooser contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.List;

public interface IPanelDevicesChooseView {
    void updateData(List<RoomUIBean> rooms, List<PanelDeviceBean> devices);

    void getDataFail(String error);
}
