/*
 * Stand-in for the vendor control bundle's link settings contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.LinkInfoBean;

import java.util.HashMap;

public interface ISettingLinkView {
    void updateData(LinkInfoBean bean);

    void updateDpNames(HashMap<String, String> dpNames);
}
