/* SHELL */
package com.tuya.smart.scene.lib.util;

public class DeviceUtil {
}
