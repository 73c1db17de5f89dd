/* SHELL */
package com.tuya.smart.interior.api;

public class ITuyaDevicePlugin {
}
