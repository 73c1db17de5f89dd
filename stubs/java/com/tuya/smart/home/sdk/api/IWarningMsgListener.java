/*
 * Stand-in for the vendor SDK's device warning listener (the vendor's SDK is not served).
 */
package com.tuya.smart.home.sdk.api;

import com.tuya.smart.home.sdk.bean.WarnMessageBean;

public interface IWarningMsgListener {
    void onWarnMessageArrived(WarnMessageBean warnMessageBean);
}
