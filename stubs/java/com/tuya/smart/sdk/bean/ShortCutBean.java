/*
 * Stand-in for the vendor SDK's ShortCutBean (the vendor's SDK is not served): the switch data points a product offers as shortcuts.
 */
package com.tuya.smart.sdk.bean;

import java.util.List;

public class ShortCutBean {

    private List<String> switchDps;
    private String switchDp;

    public List<String> getSwitchDps() {
        return switchDps;
    }

    public void setSwitchDps(List<String> switchDps) {
        this.switchDps = switchDps;
    }

    public String getSwitchDp() {
        return switchDp;
    }

    public void setSwitchDp(String switchDp) {
        this.switchDp = switchDp;
    }

}
