/*
 * Stand-in for the vendor SDK's device bean (the vendor's SDK is not served): how a device's
 * control panel is drawn. The scene bundle only reads it from a device's extra data and hands it
 * on, so it holds no members.
 */
package com.tuya.smart.sdk.bean;

import java.io.Serializable;

public class UiInfo implements Serializable {
}
