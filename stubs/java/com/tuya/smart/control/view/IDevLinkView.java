/*
 * Stand-in for the vendor control bundle's single-control view contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.DevLinkBean;

import java.util.List;

public interface IDevLinkView {
    void updateData(List<DevLinkBean> data);

    /** The device the shown links belong to. */
    void updateHead(String parentId);
}
