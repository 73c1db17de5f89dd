/*
 * Stand-in for the vendor activator's Wi-Fi callback (the vendor's SDK is not served), written from
 * the callers: told the network the user chose.
 */
package com.tuya.smart.activator.config.api;

public interface ITyWifiOperateCallback {
    void wifiInfo(String ssid, String password);
}
