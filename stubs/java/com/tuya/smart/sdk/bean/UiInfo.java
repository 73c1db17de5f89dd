/* SHELL */
package com.tuya.smart.sdk.bean;

public class UiInfo {
}
