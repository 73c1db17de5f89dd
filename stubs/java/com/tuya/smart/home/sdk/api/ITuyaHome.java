/* SHELL */
package com.tuya.smart.home.sdk.api;

public class ITuyaHome {
}
