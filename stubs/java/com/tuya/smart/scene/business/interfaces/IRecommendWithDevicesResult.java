/* SHELL */
package com.tuya.smart.scene.business.interfaces;

public class IRecommendWithDevicesResult {
}
