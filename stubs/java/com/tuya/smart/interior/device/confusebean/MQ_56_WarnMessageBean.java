/*
 * Stand-in for the vendor SDK's MQ_56_WarnMessageBean (the vendor's SDK is not served): the message "a device raised a warning".
 */
package com.tuya.smart.interior.device.confusebean;

import com.tuya.smart.home.sdk.bean.WarnMessageBean;

public class MQ_56_WarnMessageBean {

    private WarnMessageBean warnMessageBean;

    public WarnMessageBean getWarnMessageBean() {
        return warnMessageBean;
    }

    public void setWarnMessageBean(WarnMessageBean warnMessageBean) {
        this.warnMessageBean = warnMessageBean;
    }

}
