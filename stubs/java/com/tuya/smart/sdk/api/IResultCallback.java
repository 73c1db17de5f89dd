/* SHELL */
package com.tuya.smart.sdk.api;

public class IResultCallback {
}
