/*
 * Stand-in for the vendor control bundle's multi-control group contract, written from the callers (presenters call it; the
 * control screens implement it).
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.GroupExprBean;

import java.util.List;

public interface IPanelMultiFragmentView {
    void updateMutilCheck(boolean checked);

    void updateMutilName(String name);

    void updateAdapte(List<GroupExprBean.GroupDetailBean> list);

    boolean mutilCheck();

    String mutilGroupName();
}
