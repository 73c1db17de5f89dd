/*
 * Mutable data holder that phoneGetTokenInfo delivers on success; it carries one package-private
 * application name string.
 */
package com.tuya.community.android.user.bean;

public class QRDeviceInfoBean {
    String applicationName;

    public String getApplicationName() {
        return applicationName;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }
}
