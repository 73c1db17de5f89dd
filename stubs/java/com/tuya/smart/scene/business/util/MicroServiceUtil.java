/* SHELL */
package com.tuya.smart.scene.business.util;

public class MicroServiceUtil {
}
