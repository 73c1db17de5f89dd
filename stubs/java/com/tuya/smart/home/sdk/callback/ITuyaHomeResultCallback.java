/* SHELL */
package com.tuya.smart.home.sdk.callback;

public class ITuyaHomeResultCallback {
}
