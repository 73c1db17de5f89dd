/*
 * Stand-in for the vendor SDK's SceneBean (the vendor's SDK is not served).
 */
package com.tuya.smart.home.sdk.bean.scene;

public class SceneBean {
}
