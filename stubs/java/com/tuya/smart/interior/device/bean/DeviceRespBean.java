/*
 * Stand-in for the vendor SDK's DeviceRespBean (the vendor's SDK is not served): a device as the cloud answers it: the device with the answer's time and its product's reference data and configuration.
 */
package com.tuya.smart.interior.device.bean;

import com.tuya.smart.home.sdk.bean.ProductRefBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.ProductStandardConfig;

public class DeviceRespBean extends DeviceBean {

    private long resptime;
    private ProductRefBean productRefBean;
    private ProductStandardConfig productStandardConfig;

    public long getResptime() {
        return resptime;
    }

    public void setResptime(long resptime) {
        this.resptime = resptime;
    }

    public ProductRefBean getProductRefBean() {
        return productRefBean;
    }

    public void setProductRefBean(ProductRefBean productRefBean) {
        this.productRefBean = productRefBean;
    }

    public ProductStandardConfig getProductStandardConfig() {
        return productStandardConfig;
    }

    public void setProductStandardConfig(ProductStandardConfig productStandardConfig) {
        this.productStandardConfig = productStandardConfig;
    }

}
